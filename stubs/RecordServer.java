/*
 * Stand-in for the outside record server that the client talks to on port 9900; that server
 * can't be had here. Start it with `java stubs/RecordServer.java [port]`.
 *
 * Each line `Type-slot=value` sets a slot of the record being built; any other line is a command
 * (add, remove, show, removeall TYPE) applied to that record, which then starts afresh. Records are
 * kept in memory by type, and each command prints what it did on this console.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordServer
{
	static final Map<String, List<Map<String, String>>> store = new HashMap<>();

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9900;
		ServerSocket listener = new ServerSocket(port);
		System.out.println("listening on port " + port);
		while (true)
		{
			Socket client = listener.accept();
			System.out.println("client connected: " + client.getRemoteSocketAddress());
			new Thread(() -> serve(client)).start();
		}
	}

	static void serve(Socket client)
	{
		String type = null;
		Map<String, String> record = new LinkedHashMap<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				int eq = line.indexOf('=');
				int dash = line.indexOf('-');
				if (eq > 0 && dash > 0 && dash < eq)
				{
					type = line.substring(0, dash);
					record.put(line.substring(dash + 1, eq), line.substring(eq + 1));
					continue;
				}
				synchronized (store)
				{
					command(line.trim(), type, record);
				}
				type = null;
				record = new LinkedHashMap<>();
			}
		}
		catch (IOException e)
		{
			System.out.println("connection lost: " + e.getMessage());
		}
		System.out.println("client gone: " + client.getRemoteSocketAddress());
	}

	static void command(String command, String type, Map<String, String> record)
	{
		if (command.startsWith("removeall "))
		{
			String all = command.substring("removeall ".length()).trim();
			List<Map<String, String>> removed = store.remove(all);
			System.out.println("removeall " + all + ": removed " + (removed == null ? 0 : removed.size()) + "; " + all + " now holds 0");
			return;
		}
		if (!command.equals("add") && !command.equals("remove") && !command.equals("show"))
		{
			System.out.println("unknown command: " + command);
			return;
		}
		if (type == null)
		{
			System.out.println(command + ": no record was sent before it");
			return;
		}
		List<Map<String, String>> kept = store.computeIfAbsent(type, t -> new ArrayList<>());
		if (command.equals("add"))
		{
			kept.add(record);
			System.out.println("added " + type + " " + record + "; " + type + " now holds " + kept.size());
		}
		else if (command.equals("remove"))
		{
			Iterator<Map<String, String>> it = kept.iterator();
			String done = "remove " + type + " " + record + ": nothing matched";
			while (it.hasNext())
			{
				Map<String, String> stored = it.next();
				if (matches(stored, record))
				{
					it.remove();
					done = "removed " + type + " " + stored;
					break;
				}
			}
			System.out.println(done + "; " + type + " now holds " + kept.size());
		}
		else
		{
			int found = 0;
			for (Map<String, String> stored : kept)
			{
				if (matches(stored, record))
				{
					System.out.println("  " + type + " " + stored);
					found++;
				}
			}
			System.out.println("show " + type + " " + record + ": " + found + " matched; " + type + " holds " + kept.size());
		}
	}

	/** A stored record matches when it holds every slot sent with a non-empty value. */
	static boolean matches(Map<String, String> stored, Map<String, String> sent)
	{
		for (Map.Entry<String, String> slot : sent.entrySet())
		{
			if (!slot.getValue().isEmpty() && !slot.getValue().equals(stored.get(slot.getKey())))
			{
				return false;
			}
		}
		return true;
	}
}
