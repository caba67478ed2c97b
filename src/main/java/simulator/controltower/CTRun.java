package simulator.controltower;

// run flag shared by the frame, the daemon and the requests it processes
public class CTRun {
	private volatile boolean run;
	
	public CTRun(boolean run){
		this.run = run;
	}
	
	public boolean isRun(){
		return run;
	}
	
	public void setRun(boolean run){
		this.run = run;
	}
}
