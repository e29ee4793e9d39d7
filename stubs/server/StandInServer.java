// Stand-in for the app's server: starts the HTTP API and media server and the chat WebSocket.
// Run: java server.StandInServer [httpPort] [chatPort]  (defaults 8080 9000); in tests: start(0, 0), with the chat port in the server setting.
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** A started server: its ports, a few lookups for tests, and stop(). */
    public static class Running {
        public final int httpPort;
        public final int chatPort;
        final Store store;
        private final HttpServer http;
        private final ExecutorService pool;
        private final Chat chat;

        Running(int httpPort, int chatPort, Store store, HttpServer http, ExecutorService pool, Chat chat) {
            this.httpPort = httpPort;
            this.chatPort = chatPort;
            this.store = store;
            this.http = http;
            this.pool = pool;
            this.chat = chat;
        }

        /** The value for the system property olegok.server: "127.0.0.1:httpPort". */
        public String serverSetting() {
            return "127.0.0.1:" + httpPort;
        }

        /** http://127.0.0.1:httpPort/karaoke_development/ */
        public String baseUrl() {
            return store.base;
        }

        /** Logs the seeded user in as login.php would and returns the new session token (null if unknown). */
        public String token(String username) {
            synchronized (store) {
                Store.User u = store.user(username);
                return u == null ? null : store.newToken(u);
            }
        }

        /** How many clients the chat room admits before it answers "chatroom full". */
        public void setChatCapacity(int capacity) {
            chat.capacity = capacity;
        }

        /** How often record.php has counted a play of the song. */
        public int plays(int songId) {
            synchronized (store) {
                for (Store.Song s : store.songs) {
                    if (s.id == songId) {
                        return s.played;
                    }
                }
                return 0;
            }
        }

        /** The push token that the server holds for the user (update_device_token.php, login.php). */
        public String pushToken(String username) {
            synchronized (store) {
                return store.user(username).deviceToken;
            }
        }

        /** Clients now in the chat room. */
        public int chatUsers() {
            return chat.count();
        }

        public void stop() {
            http.stop(0);
            pool.shutdownNow();
            try {
                chat.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts the server on 127.0.0.1; httpPort 0 (or chatPort 0) takes a free port. */
    public static Running start(int httpPort, int chatPort) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        int port = http.getAddress().getPort();
        Store store = Store.load("http://127.0.0.1:" + port + "/karaoke_development/");
        Chat chat = new Chat(store, chatPort);
        try {
            chat.startAndWait();
        } catch (Exception e) {
            http.stop(0);
            throw e;
        }
        ExecutorService pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", new Api(store));
        http.start();
        return new Running(port, chat.getPort(), store, http, pool, chat);
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int chatPort = args.length > 1 ? Integer.parseInt(args[1]) : 9000;
        Running r = start(httpPort, chatPort);
        System.out.println("HTTP 127.0.0.1:" + r.httpPort + "  chat ws://127.0.0.1:" + r.chatPort + Chat.PATH);
        System.out.println("app setting: -Dolegok.server=" + r.serverSetting() + ":" + r.chatPort);
        Thread.currentThread().join();
    }
}
