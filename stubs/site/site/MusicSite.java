// Stand-in for the music site (z3.fm, m.z3.fm) and the message server (messages.example), which
// can't be had: an HTTPS server on this machine that computes the pages the app reads from a
// small catalogue, and keeps accounts, playlists and uploads in memory for its run.
package site;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Keeps one site per JVM in running and serves it from two listeners. The HttpsServer answers
 * z3.fm and messages.example through handle. A raw SSL socket answers m.z3.fm through serveMobile.
 * Songs and requests are guarded by this object's monitor. Accounts, sessions and uploads are
 * concurrent maps. The same catalogue order drives /new, /radio and artist pages.
 */
public final class MusicSite {
    /**
     * Listing pages are 1-based slices of this size: page 2 covers indexes 100 to 199 of the
     * filtered list.
     */
    public static final int PAGE_SIZE = 100;
    /**
     * Read when the class loads, from a path relative to the working directory; a missing file
     * fails class initialisation with an ExceptionInInitializerError.
     */
    public static final byte[] MP3 = read("stubs/site/song.mp3");

    /** A song of the catalogue. */
    public static final class Song {
        public final String id, artist, artistId, name, duration, description;
        public final int downloads;

        public Song(String id, String artist, String name, String duration, int downloads, String description) {
            this.id = id;
            this.artist = artist;
            // Lower-cases the artist and turns each run of other characters into one hyphen, e.g.
            // "Alpha Band" becomes "alpha-band". Listing writes this id into artist links and
            // /artist/ pages match it.
            this.artistId = artist.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
            this.name = name;
            this.duration = duration;
            this.downloads = downloads;
            this.description = description;
        }

        /**
         * Expects "m:ss": "3:21" gives 3 * 60 + 21 = 201. A duration without a colon throws
         * ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
         */
        int seconds() {
            String[] parts = duration.split(":");
            return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        }
    }

    /**
     * Set and read only inside the class-locked start, so at most one site is built per JVM.
     */
    private static MusicSite running;

    /**
     * Guarded by synchronized(this); handlers copy it before sorting or filtering, so a start that
     * swaps the catalogue never shows half a list.
     */
    public final List<Song> songs = new ArrayList<>();
    /** The message server's message: id, text, icon, url. */
    public final Map<String, Object> message = new LinkedHashMap<>();
    /** Accounts by e-mail: username, password, playlists. */
    public final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    /** Signed-in e-mail by session id. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Uploaded files by name. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Paths of the requests, in order, with their host. */
    public final List<String> requests = new ArrayList<>();
    /**
     * The loopback address the HttpsServer binds; start writes it into the hosts file for z3.fm
     * and messages.example.
     */
    public final String address;
    /**
     * Shared by all handler threads; it makes CSRF tokens, session ids and reset passwords.
     */
    private final Random random = new Random();
    /**
     * Playlist ids come from here, incremented only in the synchronized playlists method; start
     * does not reset it, so ids keep rising from one run to the next.
     */
    private int nextId = 1;

    private MusicSite(String address) {
        this.address = address;
    }

    /**
     * Starts the site once per JVM on a loopback address of its own, port 443, and points the
     * site's host names at it through the JVM's hosts file (-Djdk.net.hosts.file); a later call
     * gives the running site a new catalogue and forgets its accounts and uploads.
     */
    public static synchronized MusicSite start(List<Song> catalogue) throws Exception {
        if (running == null) {
            Random random = new Random();
            String address = "127." + (1 + random.nextInt(250)) + "." + random.nextInt(250) + "." + (1 + random.nextInt(250));
            MusicSite site = new MusicSite(address);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(address), 443), 50);
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("stubs/site/site.p12")) {
                keyStore.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
            keys.init(keyStore, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            // Only the server side needs key managers; null trust managers and null randomness
            // take the JDK defaults.
            ssl.init(keys.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            // Every path goes to handle, which dispatches on host and path itself.
            server.createContext("/", site::handle);
            server.start();
            String mobile = "127." + (1 + random.nextInt(250)) + "." + random.nextInt(250) + "." + (1 + random.nextInt(250));
            // Built from the same SSLContext, so m.z3.fm presents the same certificate as z3.fm.
            ServerSocket mobileServer = ssl.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName(mobile));
            // A daemon thread, so the accept loop does not keep the JVM alive after the tests end.
            Thread mobileThread = new Thread(() -> site.serveMobile(mobileServer), "m.z3.fm");
            mobileThread.setDaemon(true);
            mobileThread.start();
            String hosts = System.getProperty("jdk.net.hosts.file");
            // Replaces the whole hosts file, so localhost is written back in. The
            // jdk.net.hosts.file property must be set, or Paths.get gets null and throws.
            Files.write(Paths.get(hosts), ("127.0.0.1 localhost\n" + address + " z3.fm messages.example\n" + mobile + " m.z3.fm\n").getBytes());
            // Assigned only after both listeners are up; if any step throws, running stays null
            // and the next call starts over.
            running = site;
        }
        // Resets under the site's own monitor, the lock handle and listing use when they touch
        // songs and requests.
        synchronized (running) {
            running.songs.clear();
            running.songs.addAll(catalogue);
            running.accounts.clear();
            running.sessions.clear();
            running.uploads.clear();
            running.requests.clear();
            // Rebuilt on each start in a LinkedHashMap, so Gson writes id, text, icon and url in
            // that order.
            running.message.clear();
            running.message.put("id", "1");
            running.message.put("text", "Welcome to the stand-in site");
            running.message.put("icon", "https://z3.fm/covers/1.png");
            running.message.put("url", "https://z3.fm/news");
        }
        return running;
    }

    /** A catalogue of the given size: artists cycle through five names. */
    public static List<Song> catalogue(int size) {
        List<Song> list = new ArrayList<>();
        String[] artists = {"Alpha Band", "Beta Duo", "Gamma Trio", "Delta Choir", "Epsilon"};
        for (int i = 1; i <= size; i++) {
            // For i = 3 this gives id "1003", artist "Gamma Trio", name "Song 3", duration "3:21"
            // and 3234 downloads. For i = 5 the duration is "0:35". Downloads grow with i, so "/"
            // lists the catalogue last to first.
            list.add(new Song(String.valueOf(1000 + i), artists[(i - 1) % artists.length], "Song " + i,
                    (i % 5) + ":" + String.format("%02d", (i * 7) % 60), 1000 * i + 234, "About song " + i));
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Strips only a trailing ":443", so "z3.fm:443" becomes "z3.fm". A missing Host header
            // becomes the text "null" and falls through to path dispatch.
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":443$", "");
            // Raw and undecoded, so song and artist ids are compared exactly as the client encoded
            // them.
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            // A mutable map: session() adds a new PHPSESSID to it, so later steps of the same
            // request see that id.
            Map<String, String> cookies = cookies(exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>()));
            synchronized (this) {
                requests.add(host + exchange.getRequestURI());
            }
            // The message server is chosen by host before any path check, so every path there
            // returns the message.
            if (host.equals("messages.example")) {
                json(exchange, message);
            } else if (path.startsWith("/download/") || path.startsWith("/files/") || path.startsWith("/radio/stream/")) {
                send(exchange, 200, "audio/mpeg", MP3);
            } else if (path.startsWith("/covers/") && path.endsWith(".png")) {
                // The cover name is the text between "/covers/" and ".png": "/covers/1003.png"
                // gives "1003".
                send(exchange, 200, "image/png", cover(path.substring("/covers/".length(), path.length() - ".png".length())));
            } else if (path.startsWith("/user/")) {
                account(exchange, path.substring("/user/".length()), form(exchange), cookies);
            } else if (path.equals("/file")) {
                filePage(exchange, cookies);
            } else if (path.equals("/file/upload")) {
                upload(exchange, query, cookies);
            } else if (path.startsWith("/song/")) {
                songPage(exchange, find(path.substring("/song/".length())));
            } else if (path.equals("/radio")) {
                radio(exchange);
            } else {
                listing(exchange, path, query, cookies);
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Popular (by downloads), new (newest first), search by keywords, or an artist's songs. */
    private void listing(HttpExchange exchange, String path, Map<String, String> query, Map<String, String> cookies) throws IOException {
        List<Song> found;
        synchronized (this) {
            found = new ArrayList<>(songs);
        }
        if (path.equals("/")) {
            // Most downloads first; with the stock catalogue that equals reverse id order.
            found.sort(Comparator.comparingInt((Song s) -> s.downloads).reversed());
        } else if (path.equals("/new")) {
            // "New" simply means the catalogue's last entries first.
            java.util.Collections.reverse(found);
        } else if (path.equals("/mp3/search")) {
            // Every whitespace-separated word must occur in "artist name". "beta 2" keeps Song 2
            // and Song 12, both by Beta Duo. Empty keywords split to one empty word, which every
            // text contains, so all songs stay.
            String[] words = query.getOrDefault("keywords", "").toLowerCase(Locale.ROOT).split("\\s+");
            found.removeIf(s -> {
                String text = (s.artist + " " + s.name).toLowerCase(Locale.ROOT);
                for (String word : words) {
                    if (!text.contains(word)) {
                        return true;
                    }
                }
                return false;
            });
        } else if (path.startsWith("/artist/")) {
            String artistId = path.substring("/artist/".length());
            found.removeIf(s -> !s.artistId.equals(artistId));
        } else {
            send(exchange, 404, "text/html", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The page number is 1-based. Past the end, both bounds clamp to the size and the page is
        // empty. Page 0 or below gives a negative start, and subList throws, which answers 500.
        // With 250 songs, page 3 shows indexes 200 to 250.
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        StringBuilder html = new StringBuilder("<html><body><div id=\"container\">");
        for (Song s : found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE))) {
            html.append("<div class=\"song song-xl\" data-play=\"").append(s.id).append("\">")
                    .append("<div class=\"song-img\"><img data-original=\"covers/").append(s.id).append(".png\"></div>")
                    .append("<div class=\"song-time\">").append(s.duration).append("</div>")
                    .append("<div class=\"song-name\">").append(escape(s.name)).append("</div>")
                    .append("<div class=\"song-artist\"><a href=\"/artist/").append(s.artistId).append("\">")
                    .append(escape(s.artist)).append("</a></div></div>\n");
        }
        // Reuses the client's token when it has one, so the token in the page, the cookie and a
        // later upload check all agree.
        String token = cookies.getOrDefault("YII_CSRF_TOKEN", "csrf" + Integer.toHexString(random.nextInt()));
        html.append("</div><script>\nwindow.csrfToken = '").append(token).append("';\nsoundManager.url = '/swf/';\n</script></body></html>");
        // Session and cookie headers must be added before send, which commits the headers.
        session(exchange, cookies);
        exchange.getResponseHeaders().add("Set-Cookie", "YII_CSRF_TOKEN=" + token + "; Path=/");
        send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void radio(HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<html><body><div id=\"radio-carou2\">");
        List<Song> list;
        synchronized (this) {
            // Radio shows the first three catalogue songs, or fewer if the catalogue is smaller.
            list = new ArrayList<>(songs.subList(0, Math.min(3, songs.size())));
        }
        for (Song s : list) {
            html.append("<div class=\"item\">").append(escape(s.artist)).append(" FM")
                    .append("<div class=\"radio-play\" data-title=\"").append(escape(s.name)).append(" Radio\" data-href=\"https://z3.fm/radio/stream/")
                    .append(s.id).append(".mp3\"></div><img class=\"loading\" src=\"covers/").append(s.id).append(".png\"></div>");
        }
        send(exchange, 200, "text/html; charset=utf-8", html.append("</div></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The song page: description, a video and the info rows (size, format, bitrate, duration, downloads). */
    private void songPage(HttpExchange exchange, Song s) throws IOException {
        if (s == null) {
            send(exchange, 404, "text/html", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Size is seconds at 320 kbit/s in MiB. For 201 s: 201 * 320 * 1000 / 8 = 8,040,000 bytes,
        // divided by 1048576 gives "7.67". The int product overflows past about 6710 seconds.
        String size = String.format(Locale.ROOT, "%.2f", s.seconds() * 320 * 1000 / 8 / 1048576.0);
        // Locale.ROOT groups with commas, which become spaces: 3234 gives "3 234".
        String downloads = String.format(Locale.ROOT, "%,d", s.downloads).replace(',', ' ');
        // The description is escaped before newlines become <br>, so the inserted tags themselves
        // stay unescaped.
        String html = "<html><body><div id=\"show_desc\">" + escape(s.description).replace("\n", "<br>") + "</div>"
                + "<iframe src=\"//www.youtube.com/embed/" + s.id + "\"></iframe>"
                + "<div class=\"sb_item\">Размер " + size + " МБ</div>"
                + "<div class=\"sb_item\">Формат mp3</div>"
                + "<div class=\"sb_item\">Битрейт 320 кбит/c</div>"
                + "<div class=\"sb_item\">Длительность " + s.duration + "</div>"
                + "<div class=\"sb_item\">" + downloads + "</div></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * m.z3.fm, on an address of its own: the JDK's server refuses a request path that starts with
     * "//", as the app's download address has, so this one reads the request itself (one request
     * a connection). It serves only the download.
     */
    private void serveMobile(ServerSocket server) {
        while (true) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                // The path is the second token of the request line. A connection closed before any
                // line gives null here, and the resulting exception is caught below.
                String path = in.readLine().split(" ")[1];
                List<String> cookieHeaders = new ArrayList<>();
                // Reads headers up to the blank line and keeps only Cookie lines, matched
                // case-insensitively; any request body is never read.
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.regionMatches(true, 0, "Cookie:", 0, 7)) {
                        cookieHeaders.add(line.substring(7).trim());
                    }
                }
                synchronized (this) {
                    requests.add("m.z3.fm" + path);
                }
                // The reply carries a status line and headers but no body.
                String reply = path.startsWith("//download/") ? download(path.substring("//download/".length()), cookies(cookieHeaders)) : "404 Not Found\r\n";
                // Content-Length 0 plus Connection: close keeps to one request per connection.
                socket.getOutputStream().write(("HTTP/1.1 " + reply + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            } catch (Exception e) {
                // The client went away; the next one is served.
            }
        }
    }

    /** The download: without a session the reply only sets one; with it, a redirect to the file. */
    private String download(String id, Map<String, String> cookies) {
        Song s = find(id);
        // An unknown id gives 404 before any cookie check.
        if (s == null) {
            return "404 Not Found\r\n";
        } else if (!cookies.containsKey("PHPSESSID")) {
            return "302 Found\r\nSet-Cookie: PHPSESSID=" + Long.toHexString(random.nextLong()) + "; Path=/\r\nLocation: https://m.z3.fm/\r\n";
        }
        // The redirect lands on z3.fm/files/, which handle answers with the MP3.
        return "302 Found\r\nLocation: https://z3.fm/files/" + s.id + ".mp3\r\n";
    }

    private void filePage(HttpExchange exchange, Map<String, String> cookies) throws IOException {
        StringBuilder html = new StringBuilder("<html><body>");
        // The order of names follows the ConcurrentHashMap's iteration, not upload order.
        for (String name : uploads.keySet()) {
            html.append("<div class=\"dws_item\">").append(escape(name)).append("</div>");
        }
        session(exchange, cookies);
        String token = cookies.getOrDefault("YII_CSRF_TOKEN", "csrf" + Integer.toHexString(random.nextInt()));
        exchange.getResponseHeaders().add("Set-Cookie", "YII_CSRF_TOKEN=" + token + "; Path=/");
        send(exchange, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The upload takes the file part of a multipart body, checked against the session's token; its
     * JSON answer comes as text/html, as the uploader script echoes it.
     */
    private void upload(HttpExchange exchange, Map<String, String> query, Map<String, String> cookies) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        // Both query values must equal their cookies. A missing cookie compares equal to nothing,
        // so the request gets the stale-session error. The Content-Type must name a boundary.
        if (!query.getOrDefault("YII_CSRF_TOKEN", "").equals(cookies.get("YII_CSRF_TOKEN"))
                || !query.getOrDefault("PHPSESSID", "").equals(cookies.get("PHPSESSID")) || !type.contains("boundary=")) {
            answer.put("error", "Сессия устарела, обновите страницу");
        } else {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // ISO-8859-1 maps each byte to exactly one char, so indexes found in text are byte
            // offsets into body.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            // Multipart delimiters are the boundary prefixed by "--".
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            int part = text.indexOf("name=\"file\"");
            // The part's content begins after the blank line that ends the file part's own
            // headers.
            int start = text.indexOf("\r\n\r\n", part) + 4;
            // It ends at the CRLF before the next delimiter; if none is found, end is -1 and
            // copyOfRange throws, giving a 500.
            int end = text.indexOf("\r\n" + boundary, start);
            // Keyed by the qqfile query value, so uploading the same name again replaces the
            // earlier bytes.
            uploads.put(query.get("qqfile"), java.util.Arrays.copyOfRange(body, start, end));
            answer.put("success", true);
        }
        send(exchange, 200, "text/html; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The account pages: POST forms answered with JSON. */
    private void account(HttpExchange exchange, String page, Map<String, String> form, Map<String, String> cookies) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        // Runs for every account page, so a visitor without a cookie gets a session set in this
        // reply.
        String session = session(exchange, cookies);
        String email = form.get("email");
        Map<String, Object> account = email == null ? null : accounts.get(email);
        // This is the signed-in account for the session, used only by the playlist pages.
        Map<String, Object> user = sessions.containsKey(session) ? accounts.get(sessions.get(session)) : null;
        switch (page) {
            case "login":
                // Unknown e-mail and wrong password get the same error. On success the current
                // session is bound to the e-mail.
                if (account == null || !account.get("password").equals(form.get("password"))) {
                    answer.put("error", "Неверный e-mail или пароль");
                } else {
                    sessions.put(session, email);
                    answer.put("email", email);
                    answer.put("username", account.get("username"));
                }
                break;
            case "register":
                if (email == null || email.isEmpty() || form.getOrDefault("password", "").isEmpty() || form.getOrDefault("username", "").isEmpty()) {
                    answer.put("error", "Заполните все поля");
                } else if (account != null) {
                    answer.put("error", "Этот e-mail уже зарегистрирован");
                } else {
                    account = new ConcurrentHashMap<>();
                    account.put("username", form.get("username"));
                    account.put("password", form.get("password"));
                    account.put("playlists", new ArrayList<Map<String, Object>>());
                    accounts.put(email, account);
                    // Registering signs in at once, binding this session to the new account.
                    sessions.put(session, email);
                    answer.put("email", email);
                    answer.put("username", form.get("username"));
                }
                break;
            case "reset":
                if (account == null) {
                    answer.put("error", "Аккаунт с этим e-mail не найден");
                } else {
                    // The new password is random hex and is not included in the answer.
                    account.put("password", Integer.toHexString(random.nextInt()));
                    answer.put("message", "Новый пароль отправлен на " + email);
                }
                break;
            case "logout":
                // Only unbinds the session; the account and its playlists remain.
                sessions.remove(session);
                answer.put("message", "Вы вышли из аккаунта");
                break;
            default:
                if (user == null) {
                    answer.put("error", "Войдите в аккаунт");
                } else {
                    // Every other page name goes to the playlist handler, and only for a signed-in
                    // user.
                    playlists(page, form, (List<Map<String, Object>>) user.get("playlists"), answer);
                }
        }
        json(exchange, answer);
    }

    /**
     * Synchronized on the site, which serialises nextId and changes to the playlist lists.
     */
    private synchronized void playlists(String page, Map<String, String> form, List<Map<String, Object>> playlists, Map<String, Object> answer) {
        Map<String, Object> playlist = null;
        for (Map<String, Object> p : playlists) {
            // Prefers the "playlist" field and falls back to "id", because add and remove use "id"
            // for the track. With neither field the key is null and nothing matches.
            if (p.get("id").equals(form.getOrDefault("playlist", form.get("id")))) {
                playlist = p;
            }
        }
        // Creating adds the playlist and then falls through to return the full list.
        if (page.equals("playlist/create") && !form.getOrDefault("name", "").isEmpty()) {
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("id", String.valueOf(nextId++));
            created.put("name", form.get("name"));
            created.put("tracks", new ArrayList<String>());
            playlists.add(created);
        } else if (page.equals("playlist/create")) {
            answer.put("error", "Введите название");
            return;
        } else if (!page.equals("playlists") && playlist == null) {
            answer.put("error", "Плейлист не найден");
            return;
        } else if (page.equals("playlist/delete")) {
            playlists.remove(playlist);
            answer.put("message", "Плейлист удалён");
            return;
        } else if (page.equals("playlist/add") || page.equals("playlist/remove")) {
            List<String> tracks = (List<String>) playlist.get("tracks");
            // Tracks are stored by the raw "id" value, with no check that such a song exists.
            boolean has = tracks.contains(form.get("id"));
            if (page.equals("playlist/add") && !has) {
                tracks.add(form.get("id"));
                answer.put("message", "Трек добавлен в плейлист " + playlist.get("name"));
            } else if (page.equals("playlist/remove") && has) {
                tracks.remove(form.get("id"));
                answer.put("message", "Трек удалён из плейлиста " + playlist.get("name"));
            } else {
                answer.put("error", has ? "Трек уже в плейлисте" : "Этого трека нет в плейлисте");
            }
            return;
        }
        // Counts are strings. After creating "Road" on a fresh run, the answer is
        // [{"id":"1","name":"Road","count":"0"}].
        answer.put("playlists", playlists.stream().map(p -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", p.get("id"));
            row.put("name", p.get("name"));
            row.put("count", String.valueOf(((List<?>) p.get("tracks")).size()));
            return row;
        }).collect(Collectors.toList()));
    }

    /** The request's session id, or a new one set as a cookie. */
    private String session(HttpExchange exchange, Map<String, String> cookies) {
        String id = cookies.get("PHPSESSID");
        if (id == null) {
            id = Long.toHexString(random.nextLong());
            exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + id + "; Path=/");
            // Stored in the request's cookie map so later steps of the same request reuse the id
            // rather than make another.
            cookies.put("PHPSESSID", id);
        }
        return id;
    }

    private synchronized Song find(String id) {
        for (Song s : songs) {
            // Strips every ".mp3" from the id, so "1003.mp3" matches song 1003; the scan is
            // linear.
            if (s.id.equals(id.replace(".mp3", ""))) {
                return s;
            }
        }
        return null;
    }

    private static Map<String, String> cookies(List<String> headers) {
        Map<String, String> cookies = new LinkedHashMap<>();
        for (String header : headers) {
            // Pairs without '=' or starting with '=' are skipped; a later duplicate name
            // overwrites an earlier one; values are not decoded.
            for (String pair : header.split(";\\s*")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return cookies;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> values = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                // A key without '=' maps to "". Duplicate keys keep the last value. URLDecoder
                // turns '+' into a space.
                values.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return values;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        // Ampersands go first so the entities added afterwards are not escaped a second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The colour of a cover, computed from its name: different names, different colours. */
    public static int coverColour(String name) {
        // The multiply spreads the hash bits, the unsigned shift keeps 24 of them for RGB, and the
        // OR makes the colour opaque.
        return 0xFF000000 | ((name.hashCode() * 0x9E3779B1) >>> 8);
    }

    /** A cover: a 64-pixel square of its colour, as PNG. */
    static byte[] cover(String name) throws IOException {
        // TYPE_INT_RGB drops the alpha byte, so each pixel holds just the 24-bit colour.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, coverColour(name));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, Object value) throws IOException {
        // Always status 200: account and upload errors travel inside the JSON, not in the status.
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // An empty body is sent as length -1, which HttpExchange takes as no body; otherwise the
        // exact length is fixed up front.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        // Closing the response stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            // Wrapped unchecked so it can run in the static initialiser of MP3.
            throw new IllegalStateException(e);
        }
    }
}
