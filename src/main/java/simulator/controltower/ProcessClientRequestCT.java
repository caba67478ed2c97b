/*
 * Handles one connection by reading a single line and acting on it. The line shutDown clears the
 * shared run state, and colon-separated short or long messages go to the frame as type, id, value
 * and, for long ones, a message number. A read failure, an empty connection or a malformed line
 * ends handling without touching the frame.
 */
package simulator.controltower;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import simulator.common.Constant;

public class ProcessClientRequestCT {
	private Socket s;
	private CTRun ctRun;
	private ControlTowerFrame ctf;
	
	public ProcessClientRequestCT(Socket s , CTRun ctRun , ControlTowerFrame ctf){
		this.s = s;
		this.ctRun = ctRun;
		this.ctf = ctf;
	}
	
	public void run(){
		BufferedReader in;
		String line;
		PrintWriter out;
		
		try{
			in = new BufferedReader(new InputStreamReader(s.getInputStream()));
		}
		catch(Exception exc){
			System.out.println(exc);
			return;
		}
		
		try{
			out = new PrintWriter(s.getOutputStream() , true);
		}
		catch(Exception exc){
			System.out.println(exc);
			return;
		}
		
		try{
			line = in.readLine();
		}
		catch(Exception exc){
			System.out.println(exc);
			return;
		}
		
		// client closed the connection without sending anything
		if (line == null){
			return;
		}
				
		if (line.equals("shutDown")){
			ctRun.setRun(false);
			return;
		}
		
		// For example, SHORTMSG:A1:12 gives three parts and LONGMSG:A1:12:7 gives four; any extra
		// parts are ignored.
		String [] ps = line.split(":");
		
		String msgType = ps.length > 0 ? ps[0] : "";
		
		if(msgType.equals(Constant.SHORTMSG) && ps.length >= 3){
			System.out.println("Message: " + ps[0] + ":" + ps[1] + ":" + ps[2] + ":");
			ctf.addClient(ps[0], ps[1], ps[2]);
		}
		else if(msgType.equals(Constant.LONGMSG) && ps.length >= 4){
			System.out.println("Message: " + ps[0] + ":" + ps[1] + ":" + ps[2] + ":" + ps[3]);
			ctf.addClient(ps[0], ps[1], ps[2], ps[3]);
		}
		else{
			System.out.println("Unknow message: '"+ line+"'");
		}		
	}
}
