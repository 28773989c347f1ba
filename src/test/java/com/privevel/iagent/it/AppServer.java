/*
 * Runs the packaged web application once per JVM in an embedded Jetty and gives integration tests
 * three ways into it: AMF calls to its remoting destinations, one at a time or batched; its
 * console output; and JDBC queries or updates on the same MariaDB. start is the single setup path.
 * It recreates the databases, rebuilds the webapp folder and points its config at the chosen port.
 * It then tees System.out into LOG, starts Jetty on a free port and records amfUrl. Every public
 * entry except batch calls start first, and batch reaches it through amfUrl(), so tests need no
 * setup of their own.
 */
package com.privevel.iagent.it;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

import flex.messaging.io.MessageIOConstants;
import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.ActionContext;
import flex.messaging.io.amf.ActionMessage;
import flex.messaging.io.amf.AmfMessageDeserializer;
import flex.messaging.io.amf.AmfMessageSerializer;
import flex.messaging.io.amf.MessageBody;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.validators.ClassDeserializationValidator;

/**
 * Starts the packaged web application (target/iagent, copied to target/it-webapp) once per test
 * run in an embedded Jetty, after recreating the databases with db/recreate.sh, and calls its
 * remoting destinations over AMF as the Flex client does.
 */
public final class AppServer {

	/**
	 * Rebuilt on each start from target/iagent with the test resources laid over it, so the build
	 * output under target/iagent is only read, never edited.
	 */
	public static final Path WEBAPP = Paths.get("target", "it-webapp").toAbsolutePath();
	/**
	 * Serves as the started flag for start, which is synchronized so that concurrent first callers
	 * set up only once.
	 */
	private static Server server;
	private static String amfUrl;
	/**
	 * Copy of every byte written to System.out after start swaps the stream; it is guarded by its
	 * own monitor because server threads write to it while a test reads it through log().
	 */
	private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

	private AppServer() {
	}

	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		// it.db.port points the databases and the application at another local MariaDB
		String dbPort = System.getProperty("it.db.port", "3306");
		// The script gets the port as DB_PORT and shares this console; a non-zero exit stops the
		// run before the old webapp folder is touched.
		ProcessBuilder recreate = new ProcessBuilder("bash", "db/recreate.sh").inheritIO();
		recreate.environment().put("DB_PORT", dbPort);
		Process db = recreate.start();
		if (db.waitFor() != 0) {
			throw new IllegalStateException("db/recreate.sh failed");
		}
		// Deleting first drops files left by an earlier run; the second copy then overlays the
		// test resources, replacing packaged files of the same name.
		deleteTree(WEBAPP);
		copyTree(Paths.get("target", "iagent"), WEBAPP);
		copyTree(Paths.get("src", "test", "resources", "webapp"), WEBAPP);
		try (Stream<Path> files = Files.walk(WEBAPP.resolve("WEB-INF/conf"))) {
			for (Path f : (Iterable<Path>) files::iterator) {
				if (Files.isRegularFile(f)) {
					String text = new String(Files.readAllBytes(f), "UTF-8");
					Files.write(f, text.replace("127.0.0.1:3306", "127.0.0.1:" + dbPort).getBytes("UTF-8"));
				}
			}
		}
		int port;
		// Port 0 makes the OS pick a free port; the socket is closed again so that Jetty can bind
		// it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		final PrintStream out = System.out;
		// Each byte still reaches the original console and is also appended to LOG; the new
		// PrintStream flushes automatically.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				out.write(b);
				synchronized (LOG) {
					LOG.write(b);
				}
			}
		}, true));
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.addConnector(connector);
		WebAppContext context = new WebAppContext(WEBAPP.toString(), "/");
		// With false, the webapp's own WEB-INF classes and libraries win over the test class path
		// for classes both carry.
		context.setParentLoaderPriority(false);
		server.setHandler(context);
		server.start();
		// Jetty can start with a context that failed to deploy, so the recorded failure is
		// rethrown here rather than letting tests run against a broken app.
		if (context.getUnavailableException() != null) {
			throw new IllegalStateException(context.getUnavailableException());
		}
		amfUrl = "http://127.0.0.1:" + port + "/messagebroker/amf";
	}

	/** Calls destination.method with the arguments on a new AMF connection. */
	public static Object call(String operation, Object... args) throws Exception {
		start();
		AMFConnection connection = new AMFConnection();
		// A new connection is opened per call and closed in finally, so a server fault that
		// surfaces as an exception from call still frees it.
		try {
			connection.connect(amfUrl, context());
			return connection.call(operation, args);
		} finally {
			connection.close();
		}
	}

	/**
	 * Sends the calls (each the operation, then its arguments) in one AMF request, which the server
	 * runs in turn on one thread; answers the reply bodies in the same order.
	 */
	public static List<MessageBody> batch(Object[]... calls) throws Exception {
		ActionMessage request = new ActionMessage(MessageIOConstants.AMF3);
		// Body i targets the operation named in calls[i][0] with response URI /i, so each reply
		// can be matched to its call; the rest of the row becomes the argument array, e.g. {"X.m",
		// 1, 2} sends the arguments [1, 2].
		for (int i = 0; i < calls.length; i++) {
			request.addBody(new MessageBody((String) calls[i][0], "/" + i, Arrays.copyOfRange(calls[i], 1, calls[i].length)));
		}
		// The same context, with its class validator, both writes the request and reads the reply.
		SerializationContext context = context();
		HttpURLConnection http = (HttpURLConnection) new URL(amfUrl()).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", MessageIOConstants.AMF_CONTENT_TYPE);
		AmfMessageSerializer out = new AmfMessageSerializer();
		out.initialize(context, http.getOutputStream(), null);
		out.writeMessage(request);
		ActionMessage reply = new ActionMessage();
		AmfMessageDeserializer in = new AmfMessageDeserializer();
		in.initialize(context, http.getInputStream(), null);
		in.readMessage(reply, new ActionContext());
		return reply.getBodies();
	}

	/**
	 * Only class names matching one of the three patterns pass the validator, so replies may carry
	 * the application's pojos, JDK types and Flex types.
	 */
	private static SerializationContext context() {
		SerializationContext context = SerializationContext.getSerializationContext();
		ClassDeserializationValidator validator = new ClassDeserializationValidator();
		validator.addAllowClassPattern("com\\.privevel\\..*");
		validator.addAllowClassPattern("java\\..*");
		validator.addAllowClassPattern("flex\\..*");
		context.setDeserializationValidator(validator);
		return context;
	}

	/** What the application has written to the console since the start. */
	public static String log() throws Exception {
		start();
		synchronized (LOG) {
			return LOG.toString();
		}
	}

	public static String amfUrl() throws Exception {
		start();
		return amfUrl;
	}

	/** First column of the rows the query gives on the given database. */
	public static List<Object> column(String db, String sql, Object... args) throws Exception {
		// All three resources close in reverse order, also when reading fails; SQL NULL values are
		// kept as null entries.
		try (Connection c = connect(db); PreparedStatement st = prepare(c, sql, args); ResultSet rs = st.executeQuery()) {
			List<Object> values = new ArrayList<Object>();
			while (rs.next()) {
				values.add(rs.getObject(1));
			}
			return values;
		}
	}

	/** Runs an update on the given database; answers the count of rows changed. */
	public static int update(String db, String sql, Object... args) throws Exception {
		try (Connection c = connect(db); PreparedStatement st = prepare(c, sql, args)) {
			return st.executeUpdate();
		}
	}

	private static Connection connect(String db) throws Exception {
		start();
		Class.forName("org.mariadb.jdbc.Driver"); // registered for this loader, whichever loader first used DriverManager
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:" + System.getProperty("it.db.port", "3306") + "/" + db, "root", "");
	}

	private static PreparedStatement prepare(Connection c, String sql, Object... args) throws Exception {
		PreparedStatement st = c.prepareStatement(sql);
		// Arguments bind to the placeholders 1..n in the order given.
		for (int i = 0; i < args.length; i++) {
			st.setObject(i + 1, args[i]);
		}
		return st;
	}

	private static void copyTree(Path from, Path to) throws IOException {
		// A missing source is skipped without error.
		if (!Files.exists(from)) {
			return;
		}
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path p : (Iterable<Path>) paths::iterator) {
				// Relativizing and then resolving by string maps each source path under the
				// target; the walk yields a directory before its contents, so it exists before its
				// files are copied.
				Path target = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(target);
				} else {
					Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	private static void deleteTree(Path dir) throws IOException {
		if (!Files.exists(dir)) {
			return;
		}
		try (Stream<Path> paths = Files.walk(dir)) {
			// Reverse ordering puts each child before its parent (a/b sorts after a), so
			// directories are empty by the time they are deleted; File.delete only returns false
			// on failure, and that result is ignored.
			paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}
}
