/*
 * Stand-in for the applet server (wss://applet.vendor.example/client/ws/android), the maker's
 * server through which phone applets bind to boxes and command them. It is not rebuilt: this plain
 * server accepts boxes on that path, answers their pings, prints what they send, and sends them the
 * messages it is given ({code, content}: 1 connect ok, 20 bind, 22 unbind, 4 command). Over wss it
 * uses a key of its own, made with the JDK's keytool into keyStore() (password "changeit"), for
 * applet.vendor.example; a box's JVM trusts it with -Djavax.net.ssl.trustStore=<that file>
 * -Djavax.net.ssl.trustStorePassword=changeit.
 * Run: main [wss|ws] [host] [port] (wss applet.vendor.example 443 by default), then type lines:
 * ok | bind <openId> [nickName] | unbind <openId> | command <type> <func> [key] [value].
 */
package example.vendor.applet;

import com.alibaba.fastjson.JSON;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.assistant.applet.AppletMessage;
import com.galralor.lancy.assistant.entity.RemoteClient;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppletServer extends WebSocketServer {
    public static final String HOST = "applet.vendor.example";
    public static final String PATH = "/client/ws/android";
    private static final char[] PASSWORD = "changeit".toCharArray();

    /** What boxes did, in order: "open <path>", each text they sent, "ping", "close". */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** Whether pings get their pong. */
    public volatile boolean answerPings = true;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    public AppletServer(String host, int port, boolean secure) throws Exception {
        super(new InetSocketAddress(host, port));
        setReuseAddr(true);
        if (secure) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(keyStore())) {
                store.load(in, PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls));
        }
    }

    /** The server's key and certificate for HOST, made once. */
    public static synchronized File keyStore() throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), "applet-vendor-example.p12");
        if (!file.exists()) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", HOST, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", "changeit").inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
        }
        return file;
    }

    /** Starts listening, and returns once it does. */
    public AppletServer listen() throws Exception {
        start();
        started.await();
        if (failure != null) {
            throw failure;
        }
        return this;
    }

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
            ClientHandshake request) throws InvalidDataException {
        if (!request.getResourceDescriptor().split("\\?")[0].equals(PATH)) {
            throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "no such path");
        }
        return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        record("open " + handshake.getResourceDescriptor());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        record(message);
    }

    @Override
    public void onWebsocketPing(WebSocket conn, Framedata f) {
        record("ping");
        if (answerPings) {
            super.onWebsocketPing(conn, f);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        record("close");
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        System.out.println("[applet server] " + e);
        if (conn == null) {
            failure = e;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        System.out.println("[applet server] listening on " + getAddress());
        started.countDown();
    }

    private void record(String what) {
        System.out.println("[applet server] box: " + what);
        received.add(what);
    }

    public void connectOk() {
        send(1, null);
    }

    public void bind(RemoteClient client) {
        send(20, client);
    }

    public void unbind(RemoteClient client) {
        send(22, client);
    }

    public void command(MPCommandDTO command) {
        send(4, command);
    }

    private void send(int code, Object content) {
        String text = JSON.toJSONString(new AppletMessage<>(code, content));
        System.out.println("[applet server] to boxes: " + text);
        broadcast(text);
    }

    public static void main(String[] args) throws Exception {
        boolean secure = args.length == 0 || args[0].equals("wss");
        AppletServer server = new AppletServer(args.length > 1 ? args[1] : HOST,
                args.length > 2 ? Integer.parseInt(args[2]) : 443, secure).listen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = (line.trim() + " ").split(" +");
            RemoteClient client = new RemoteClient();
            client.setOpenId(w.length > 1 ? w[1] : null);
            client.setNickName(w.length > 2 ? w[2] : null);
            switch (w[0]) {
                case "ok":
                    server.connectOk();
                    break;
                case "bind":
                    server.bind(client);
                    break;
                case "unbind":
                    server.unbind(client);
                    break;
                case "command":
                    server.command(new MPCommandDTO(w.length > 1 ? w[1] : null, w.length > 2 ? w[2] : null,
                            w.length > 3 ? w[3] : null, w.length < 5 ? null
                            : w[4].matches("\\d+") ? Integer.valueOf(w[4]) : w[4]));
                    break;
                default:
                    System.out.println("ok | bind <openId> [nickName] | unbind <openId> | command <type> <func> [key] [value]");
            }
        }
    }
}
