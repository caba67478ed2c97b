/*
 * Accepts connections on the control tower port one at a time, hands each to
 * ProcessClientRequestCT on this same thread, and then closes the socket. The loop checks the
 * shared CTRun before each accept, so a shutdown takes effect only after one more connection
 * arrives, and the frame's closing handler supplies that connection.
 */
package simulator.controltower;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import simulator.common.Constant;

public class ControlTowerDaemon extends Thread{
	CTRun ctRun;
	ControlTowerFrame ctf;
	public ControlTowerDaemon(CTRun ctRun , ControlTowerFrame ctf){
		this.ctRun = ctRun;
		this.ctf = ctf;
	}
	
	public void run(){
		ServerSocket ss = null;
		boolean run = true;
		
		try {
			ss = new ServerSocket(Constant.CONTROL_TOWER_PORT);
		} 
		catch (IOException exc) {
			System.out.println("Cannot init daemon ControlTower.\n" + exc);
			// If the port cannot be bound, for example because it is already in use, the whole
			// process exits.
			System.exit(0);
		};
		
		Socket s = null;
		
		System.out.println("Initializing daemon ControlTower.");
				
		while (run) {
			if(!ctRun.isRun()){
				System.out.println("Shutting down ControlTower daemon.");
				break;
			}
			// accept client - blocks until a connection arrives
			try {
				s = ss.accept();
				System.out.println("ControlTower: Connection accepted for "
						+ s.getInetAddress().getHostName());
				// execute the request
				new ProcessClientRequestCT(s , ctRun , ctf).run();
				s.close();
			} catch (IOException exc) {
				System.out.println(exc);
			}
		}

		try {
			ss.close();
		} catch (IOException exc) {
			System.out.println(exc);
		}

	}
}
