package valvalor;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Client side of the server's text protocol: each text is written as it is and flushed at once,
 * so a record's lines arrive before the command line that follows them.
 */
public class TCPConnection
{
	String host;
	int port;
	Socket socket = null;
	OutputStream out = null;

	public TCPConnection(String host, int port)
	{
		this.host = host;
		this.port = port;
	}

	public void connect()
	{
		try
		{
			socket = new Socket(host, port);
			out = socket.getOutputStream();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void send(String text)
	{
		// Not connected: the text is dropped, so the calling handler goes on.
		if (out == null) return;
		try
		{
			out.write(text.getBytes(StandardCharsets.UTF_8));
			out.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
