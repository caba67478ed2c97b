/*
 * Starts the control tower: one CTRun object is shared by the window and by a daemon thread that
 * listens for client messages.
 */
package simulator;

import simulator.controltower.CTRun;
import simulator.controltower.ControlTowerDaemon;
import simulator.controltower.ControlTowerFrame;

public class ControlTower {
	public static void main(String[] args){
		CTRun ctRun = new CTRun(true);
		ControlTowerFrame ctf = new ControlTowerFrame(ctRun);
		ctf.setVisible(true);
		new ControlTowerDaemon(ctRun , ctf).start();
	}
}
