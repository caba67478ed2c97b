/*
 * Window that lists one ClientDisplayer row per client id, keeps the rows in a Vector, and
 * rebuilds the scrollable panel whenever a new id appears. Closing the window clears the shared
 * run state and connects to its own port with a shutDown line, so the daemon blocked in accept
 * wakes up and leaves its loop. The Clean menu item empties the list.
 */
package simulator.controltower;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import simulator.common.Constant;

public class ControlTowerFrame extends JFrame implements WindowListener , ActionListener{
	JScrollPane sp;
	JPanel jp;
	Vector<ClientDisplayer> cds;
	CTRun ctRun;
	
	public ControlTowerFrame(CTRun ctRun){
		this.ctRun = ctRun;
		
		this.setTitle("Control Tower");
		
		this.setSize(new Dimension(650,350));
		this.setResizable(false);
		
		this.addWindowListener(this);
		
		cds = new Vector<ClientDisplayer>();
		
		JMenuBar mnbar = new JMenuBar();
		JMenu mnBody = new JMenu("Body");
		JMenuItem mniClean = new JMenuItem("Clean");
		mniClean.addActionListener(this);
		
		mnbar.add(mnBody);
		mnBody.add(mniClean);
		
		this.setJMenuBar(mnbar);
	}

	/**
	 * setRun(false) comes before the connection so the daemon stops on its next check. The 30 ms
	 * sleep gives the daemon time to read the line before the process exits.
	 */
	public void windowClosing(WindowEvent e) {
		ctRun.setRun(false);
		// connect and send an end signal
		try{
			Socket s = new Socket("localhost" , Constant.CONTROL_TOWER_PORT);
			PrintWriter out = new PrintWriter(s.getOutputStream() , true);
			out.println("shutDown");
			Thread.sleep(30);
		}
		catch(IOException exc){
			System.out.println(exc);
			System.exit(0);
		}
		catch(InterruptedException exc){
			System.out.println(exc);
			System.exit(0);
		}
		
		this.setVisible(false);
		System.exit(0);
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowStateChanged(WindowEvent e) {
	}

	/**
	 * Finds an existing row by exact id and updates its value in place; only an unseen id adds a
	 * row and rebuilds the view, so a repeated id never produces a second row.
	 */
	public void addClient(String msgType, String id, String value){
		for (int i=0;i<cds.size();i++){
			ClientDisplayer cd = cds.get(i);
			if (cd.getId().equals(id)){
				cd.updateValue(value);
				return;
			};
		};
		ClientDisplayer cd = new ClientDisplayer(msgType,id,value);
		cds.add(cd);
		showClients();
	}

	/**
	 * Same lookup for long messages; the matched row decides whether its number is updated.
	 */
	public void addClient(String msgType, String id, String value, String msgNum){
		for (int i=0;i<cds.size();i++){
			ClientDisplayer cd = cds.get(i);
			if (cd.getId().equals(id)){
				cd.updateValue(value,msgNum);
				return;
			};
		};
		ClientDisplayer cd = new ClientDisplayer(msgType,id,value,msgNum);
		cds.add(cd);
		showClients();
	}
	
	/**
	 * Discards the whole content pane and builds a fresh panel, with a blank spacer label before
	 * each row and a 500-pixel-tall filler at the end.
	 */
	public void showClients(){
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().validate();
		
		jp = new JPanel();
		jp.setLayout(new BoxLayout(jp , BoxLayout.Y_AXIS));
		
		for (int i=0;i<cds.size();i++){
			ClientDisplayer cd = cds.get(i);
			jp.add(new JLabel(" "));
			jp.add(cd);
		};
		JLabel fillerLb = new JLabel("");
		fillerLb.setPreferredSize(new Dimension(150, 500));
		jp.add(fillerLb);
		
		sp = new JScrollPane(jp);
		this.add(sp);
		
		this.getContentPane().repaint();
		this.getContentPane().validate();
	}

	/**
	 * Clean is the only registered menu item, so any action clears all rows by replacing the
	 * Vector and then redraws an empty list.
	 */
	public void actionPerformed(ActionEvent e) {
		cds = new Vector<ClientDisplayer>();
		showClients();
	}
}
