/*
 * JUnit tests for the control tower's request handling. Each test starts with a new CTRun set to
 * running and a new ControlTowerFrame, which is disposed afterwards. Most tests pass one line to
 * ProcessClientRequestCT on the test thread over a loopback socket pair, then check the frame's
 * row list cds. One test starts the daemon on the fixed control tower port, sends lines over real
 * connections and checks that "shutDown" stops it and clears the run flag.
 */
package simulator.controltower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import simulator.common.Constant;

public class ControlTowerTest {
	CTRun ctRun;
	ControlTowerFrame ctf;
	
	@Before
	public void setUp(){
		ctRun = new CTRun(true);
		ctf = new ControlTowerFrame(ctRun);
	}
	
	@After
	public void tearDown(){
		ctf.dispose();
	}
	
	// hands one connection carrying line (none when null) to ProcessClientRequestCT
	void process(String line) throws Exception{
		// Port 0 lets the system pick a free port, so the tests do not clash with the daemon's
		// fixed port.
		try(ServerSocket ss = new ServerSocket(0);
			Socket client = new Socket("localhost" , ss.getLocalPort());
			Socket s = ss.accept()){
			if (line != null){
				new PrintWriter(client.getOutputStream() , true).println(line);
			}
			// Closing the client's output gives the handler end of stream after the line, so it
			// does not wait for more input.
			client.shutdownOutput();
			// run is called directly, not on a new thread, so the frame has changed by the time
			// process returns.
			new ProcessClientRequestCT(s , ctRun , ctf).run();
		}
	}
	
	void send(String line) throws Exception{
		try(Socket s = new Socket("localhost" , Constant.CONTROL_TOWER_PORT)){
			new PrintWriter(s.getOutputStream() , true).println(line);
			// the daemon closes the connection once the request is handled
			s.setSoTimeout(5000);
			// read returns -1 only when the daemon closes the socket, and the five second timeout
			// keeps a stuck daemon from hanging the test.
			assertEquals(-1 , s.getInputStream().read());
		}
	}
	
	ClientDisplayer row(int i){
		return ctf.cds.get(i);
	}
	
	@Test
	public void daemonShowsMessagesAndStopsOnShutDown() throws Exception{
		ControlTowerDaemon daemon = new ControlTowerDaemon(ctRun , ctf);
		daemon.start();
		// The daemon thread may not be listening yet, so this tries up to 101 times, 50 ms apart,
		// and rethrows the last refusal.
		for (int i=0;;i++){
			try{
				send("SHORTMSG:plane1:250");
				break;
			}
			catch(ConnectException exc){
				if (i == 100) throw exc;
				Thread.sleep(50);
			}
		}
		// The row can appear after the connection closes, so this polls for up to about five
		// seconds.
		for (int i=0;i<100 && ctf.cds.size() == 0;i++){
			Thread.sleep(50);
		}
		assertEquals(1 , ctf.cds.size());
		assertEquals("250" , row(0).valueTF.getText());
		
		send("shutDown");
		daemon.join(5000);
		assertFalse(daemon.isAlive());
		assertFalse(ctRun.isRun());
		assertThrows(ConnectException.class , () -> send("SHORTMSG:plane1:275"));
	}
	
	@Test
	public void shortMessageAddsRowThenUpdatesIt() throws Exception{
		process("SHORTMSG:plane1:250");
		assertEquals(1 , ctf.cds.size());
		assertEquals(Constant.SHORTMSG , row(0).msgType);
		assertEquals("plane1" , row(0).getId());
		assertEquals("250" , row(0).valueTF.getText());
		
		process("SHORTMSG:plane1:275");
		assertEquals(1 , ctf.cds.size());
		assertEquals("275" , row(0).valueTF.getText());
	}
	
	@Test
	public void longMessageAddsRowAndUpdatesOnlyLongRows() throws Exception{
		process("LONGMSG:plane2:300:1");
		process("LONGMSG:plane2:310:2");
		assertEquals(1 , ctf.cds.size());
		assertEquals(Constant.LONGMSG , row(0).msgType);
		assertEquals("310" , row(0).valueTF.getText());
		assertEquals("2" , row(0).msgNumTF.getText());
		
		process("SHORTMSG:plane1:250");
		// plane1 already has a short row, so this long message changes neither that row nor the
		// row count.
		process("LONGMSG:plane1:999:9");
		assertEquals(2 , ctf.cds.size());
		assertEquals("250" , row(1).valueTF.getText());
	}
	
	@Test
	public void badInputAddsNoRow() throws Exception{
		process("HELLO:x");
		process("SHORTMSG:onlyid");
		process("LONGMSG:a:1");
		process(null);
		assertEquals(0 , ctf.cds.size());
		assertTrue(ctRun.isRun());
	}
	
	@Test
	public void cleanRemovesRowsAndLaterMessagesAddAgain() throws Exception{
		process("SHORTMSG:plane1:250");
		process("LONGMSG:plane2:300:1");
		// Passing a null event is enough to run the frame's clean action.
		ctf.actionPerformed(null);
		assertEquals(0 , ctf.cds.size());
		assertEquals(1 , ctf.jp.getComponentCount()); // the filler label alone
		
		process("SHORTMSG:plane1:275");
		assertEquals(1 , ctf.cds.size());
		assertEquals("275" , row(0).valueTF.getText());
	}
}
