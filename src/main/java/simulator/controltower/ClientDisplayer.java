/*
 * Builds one read-only row of the tower display for a single client. The row holds a message-type
 * label and disabled text fields for id and value, and the four-argument form adds a
 * message-number field. The frame finds rows by the text of the id field and updates the value in
 * place rather than rebuilding the row. The layout is a horizontal BoxLayout padded with fixed
 * rigid areas.
 */
package simulator.controltower;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import simulator.common.Constant;

public class ClientDisplayer extends JPanel{
	JTextField idTF;
	JTextField valueTF;
	/**
	 * Created only by the four-argument constructor; it stays null for rows built with three
	 * arguments.
	 */
	JTextField msgNumTF;
	
	String id;
	String value;
	String msgType;
	String msgNum;
	
	/**
	 * Short-message row: no message-number field is created, so msgNumTF stays null, and a blank
	 * label plus a 170-pixel gap take up width in place of that field.
	 */
	public ClientDisplayer(String msgType , String id , String value){		
		this.msgType = msgType;
		this.id = id;
		this.value = value;
		
		this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		
		idTF = new JTextField();
		idTF.setText(id);
		// Disabled so the user cannot edit it, but the text stays readable and getId reads it
		// back.
		idTF.setEnabled(false);
		
		valueTF = new JTextField();
		valueTF.setText(value);
		valueTF.setEnabled(false);
		
		JLabel typeTitleLb = new JLabel("Message Type:");
		JLabel msgTypeLb = new JLabel(msgType);
		msgTypeLb.setForeground(Color.BLUE);
		
		JLabel idLb = new JLabel("Id:");
		JLabel valueLb = new JLabel("Value:");
		
		idLb.setHorizontalAlignment(SwingConstants.RIGHT);
		valueLb.setHorizontalAlignment(SwingConstants.RIGHT);
		typeTitleLb.setHorizontalAlignment(SwingConstants.LEFT);
		
		idLb.setSize(new Dimension(20,18));
		valueLb.setSize(new Dimension(20,18));
		
		valueTF.setSize(new Dimension(50,18));
		idTF.setSize(new Dimension(50,18));
		
		// BoxLayout stretches text fields toward their maximum size, so capping them at 70 by 18
		// stops them from filling the row.
		idTF.setMaximumSize(new Dimension(70,18));
		valueTF.setMaximumSize(new Dimension(70,18));
		
		
		this.add(Box.createRigidArea(new Dimension(50,0)));
		this.add(typeTitleLb);
		this.add(Box.createRigidArea(new Dimension(10,0)));
		this.add(msgTypeLb);
		this.add(Box.createRigidArea(new Dimension(10,0)));
		this.add(idLb);
		this.add(Box.createRigidArea(new Dimension(5,0)));
		this.add(idTF);
		this.add(Box.createRigidArea(new Dimension(5,0)));
		this.add(valueLb);
		this.add(Box.createRigidArea(new Dimension(5,0)));
		this.add(valueTF);
		this.add(Box.createRigidArea(new Dimension(5,0)));
		this.add(new JLabel("        "));
		this.add(Box.createRigidArea(new Dimension(170,0)));		
		
	}
	
	/**
	 * Long-message row: the same layout plus a message-number title and field, so both updateValue
	 * forms work on it.
	 */
	public ClientDisplayer(String msgType, String id, String value, String msgNum){
		this.msgType = msgType;
		this.id = id;
		this.value = value;
		this.msgNum = msgNum;
		
		this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		
		idTF = new JTextField();
		idTF.setText(id);
		idTF.setEnabled(false);
		
		valueTF = new JTextField();
		valueTF.setText(value);
		valueTF.setEnabled(false);
		
		msgNumTF = new JTextField();
		msgNumTF.setText(msgNum);
		msgNumTF.setEnabled(false);
		
		JLabel typeTitleLb = new JLabel("Message Type:");
		JLabel msgNumTitleLb = new JLabel("Message Number:");
		JLabel msgTypeLb = new JLabel(msgType);
		msgTypeLb.setForeground(Color.BLUE);
		
		JLabel idLb = new JLabel("Id:");
		JLabel valueLb = new JLabel("Value:");
		
		idLb.setHorizontalAlignment(SwingConstants.RIGHT);
		valueLb.setHorizontalAlignment(SwingConstants.RIGHT);
		typeTitleLb.setHorizontalAlignment(SwingConstants.LEFT);
		msgNumTitleLb.setHorizontalAlignment(SwingConstants.RIGHT);
		
		idLb.setSize(new Dimension(30,18));
		valueLb.setSize(new Dimension(30,18));
		typeTitleLb.setSize(new Dimension(30,18));
		msgNumTitleLb.setSize(new Dimension(30 , 18));
		
		valueTF.setSize(new Dimension(50,18));
		idTF.setSize(new Dimension(50,18));
		msgNumTF.setSize(new Dimension(50,18));
		
		idTF.setMaximumSize(new Dimension(70,18));
		valueTF.setMaximumSize(new Dimension(70,18));
		msgNumTF.setMaximumSize(new Dimension(70,18));
		
		this.add(Box.createRigidArea(new Dimension(50,0)));
		this.add(typeTitleLb);
		this.add(Box.createRigidArea(new Dimension(10,0)));
		this.add(msgTypeLb);
		this.add(Box.createRigidArea(new Dimension(10,0)));
		this.add(idLb);
		this.add(Box.createRigidArea(new Dimension(5,0)));
		this.add(idTF);
		this.add(Box.createRigidArea(new Dimension(5,0)));
		this.add(valueLb);
		this.add(Box.createRigidArea(new Dimension(5,0)));
		this.add(valueTF);
		this.add(Box.createRigidArea(new Dimension(5,0)));
		this.add(msgNumTitleLb);
		this.add(Box.createRigidArea(new Dimension(5,0)));
		this.add(msgNumTF);
		this.add(Box.createRigidArea(new Dimension(15,0)));
	}
	
	/**
	 * Works on rows of either form, since every constructor creates valueTF.
	 */
	public void updateValue(String value){
		valueTF.setText(value);
	}
	
	/**
	 * Updates the value and the number only when the row's stored type is LONGMSG; any other row
	 * prints a note and stays unchanged. For example, if a row was made from a SHORTMSG with id A
	 * and a LONGMSG for A later arrives, the row keeps its old value, because the frame matches
	 * rows by id alone.
	 */
	public void updateValue(String value , String msgNum){
		if(!msgType.equals(Constant.LONGMSG)){
			System.out.println("Cannot update value.");
			return;
		};
		
		valueTF.setText(value);
		
		msgNumTF.setText(msgNum);
	}
	
	/**
	 * Reads the id from the text field, not from the id field; the frame compares this to incoming
	 * ids to find an existing row.
	 */
	public String getId(){
		return idTF.getText();
	}
}
