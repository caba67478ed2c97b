/*
 * Shared settings: a default wind speed, the TCP ports of both servers, and the two message-type
 * tags used in requests.
 */
package simulator.common;

public class Constant {
	public static int DEFAULT_WIND_SPEED = 10;
	public static final int WIND_GENERATOR_PORT = 4017;
	public static final int CONTROL_TOWER_PORT = 4018;
	public static final String LONGMSG = "LONGMSG";
	public static final String SHORTMSG = "SHORTMSG";
}
