// Local replacements for the TMDB web API and the cloud file store, answering from the data in stubs/data.
package replacement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalServers {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern DETAIL = Pattern.compile( "/3/(movie|tv)/(\\d{1,9})(/videos)?" );
    private static final Pattern LIST = Pattern.compile( "/4/list/(\\d{1,9})" );
    private static final Pattern ENTRY = Pattern.compile( "(movie|tv)/(\\d{1,9})(?:-(\\d{1,9}))?" );
    private static final Map<String, String> overrides = new ConcurrentHashMap<>();
    private static final Map<String, Map<Integer, JsonObject>> media = new LinkedHashMap<>();
    private static JsonObject lists;
    private static HttpServer tmdb;
    private static HttpServer files;

    private interface Route {
        String answer( String path, Map<String, String> query ) throws IOException;
    }

    public static synchronized void start() {
        // each class loader (a test sandbox) has its own servers: point the settings at this one's
        if ( tmdb == null ) {
            serveAll();
        }
        System.setProperty( "playgo.tmdb.url", "http://127.0.0.1:" + tmdb.getAddress().getPort() );
        System.setProperty( "playgo.files.url", "http://127.0.0.1:" + files.getAddress().getPort() + "/" );
    }

    private static void serveAll() {
        try {
            load();
            tmdb = serve( LocalServers::tmdb );
            files = serve( LocalServers::file );
            // the servers' threads take the daemon flag of the thread that starts them, so they do not keep the JVM alive
            Thread starter = new Thread( () -> {
                tmdb.start();
                files.start();
            } );
            starter.setDaemon( true );
            starter.start();
            starter.join();
        } catch ( IOException e ) {
            throw new UncheckedIOException( e );
        } catch ( InterruptedException e ) {
            throw new IllegalStateException( e );
        }
    }

    public static void putFile( String path, String content ) {
        overrides.put( path, content );
    }

    public static void removeFile( String path ) {
        overrides.remove( path );
    }

    private static Path dataDir() {
        return Paths.get( System.getProperty( "playgo.data.dir", "stubs/data" ) );
    }

    private static JsonObject read( String name ) throws IOException {
        return JsonParser.parseString( Files.readString( dataDir().resolve( name ) ) ).getAsJsonObject();
    }

    private static void load() throws IOException {
        Map<Integer, JsonObject> movies = new LinkedHashMap<>();
        Map<Integer, JsonObject> shows = new LinkedHashMap<>();
        JsonObject data = read( "tmdb/movies.json" );
        for ( JsonElement item : data.getAsJsonArray( "movies" ) ) {
            add( movies, item.getAsJsonObject(), "movie" );
        }
        // "generated" repeats one item "count" times, "%d" taking the number 1..count
        JsonObject generated = data.getAsJsonObject( "generated" );
        for ( int i = 1; i <= generated.get( "count" ).getAsInt(); i++ ) {
            String json = GSON.toJson( generated.get( "item" ) ).replace( "%d", String.valueOf( i ) );
            JsonObject item = JsonParser.parseString( json ).getAsJsonObject();
            item.addProperty( "id", generated.get( "first_id" ).getAsInt() + i - 1 );
            add( movies, item, "movie" );
        }
        for ( JsonElement item : read( "tmdb/tv.json" ).getAsJsonArray( "shows" ) ) {
            add( shows, item.getAsJsonObject(), "tv" );
        }
        media.put( "movie", movies );
        media.put( "tv", shows );
        lists = read( "tmdb/lists.json" );
    }

    private static void add( Map<Integer, JsonObject> map, JsonObject item, String type ) {
        item.addProperty( "media_type", type );
        map.put( item.get( "id" ).getAsInt(), item );
    }

    private static HttpServer serve( Route route ) throws IOException {
        HttpServer server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), 0 ), 0 );
        server.createContext( "/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body;
            int status = 200;
            try {
                body = route.answer( path, query( exchange.getRequestURI().getRawQuery() ) );
                if ( body == null ) {
                    status = 404;
                    body = error( 34, "The resource you requested could not be found." );
                }
            } catch ( RuntimeException e ) {
                status = 400;
                body = error( 22, "Invalid request: " + e );
            }
            byte[] bytes = body.getBytes( StandardCharsets.UTF_8 );
            // The type comes only from a .html ending, else JSON, unlike Firebase Storage, which
            // sends each file's stored content type.
            String type = path.endsWith( ".html" ) ? "text/html" : "application/json";
            exchange.getResponseHeaders().set( "Content-Type", type + "; charset=utf-8" );
            exchange.sendResponseHeaders( status, bytes.length );
            try ( OutputStream out = exchange.getResponseBody() ) {
                out.write( bytes );
            }
        } );
        return server;
    }

    private static String error( int code, String message ) {
        JsonObject error = new JsonObject();
        error.addProperty( "status_code", code );
        error.addProperty( "status_message", message );
        error.addProperty( "success", false );
        return GSON.toJson( error );
    }

    private static Map<String, String> query( String raw ) {
        Map<String, String> map = new HashMap<>();
        if ( raw != null ) {
            for ( String pair : raw.split( "&" ) ) {
                int eq = pair.indexOf( '=' );
                map.put( URLDecoder.decode( eq < 0 ? pair : pair.substring( 0, eq ), StandardCharsets.UTF_8 ),
                        eq < 0 ? "" : URLDecoder.decode( pair.substring( eq + 1 ), StandardCharsets.UTF_8 ) );
            }
        }
        return map;
    }

    /**
     * Accepts requests without any api_key or token, unlike TMDB, which answers 401 without a
     * valid one.
     */
    private static String tmdb( String path, Map<String, String> query ) {
        Matcher m = DETAIL.matcher( path );
        if ( m.matches() ) {
            JsonObject item = media.get( m.group( 1 ) ).get( Integer.valueOf( m.group( 2 ) ) );
            // A TV show's videos path gives 404 here, although TMDB serves /3/tv/{id}/videos.
            if ( item == null || m.group( 3 ) != null && m.group( 1 ).equals( "tv" ) ) {
                return null;
            }
            JsonObject answer = new JsonObject();
            if ( m.group( 3 ) != null ) {
                answer.add( "id", item.get( "id" ) );
                answer.add( "results", item.has( "videos" ) ? item.get( "videos" ) : new JsonArray() );
            } else {
                answer = summary( item );
                answer.remove( "media_type" );
            }
            return GSON.toJson( answer );
        }
        List<JsonElement> found = new ArrayList<>();
        if ( path.equals( "/3/search/multi" ) ) {
            String text = query.getOrDefault( "query", "" ).trim().toLowerCase( Locale.ROOT );
            for ( Map<Integer, JsonObject> items : media.values() ) {
                for ( JsonObject item : items.values() ) {
                    JsonElement title = item.has( "title" ) ? item.get( "title" ) : item.get( "name" );
                    // Matches only a case-insensitive substring of a title or name, while TMDB's
                    // multi search uses its own matching and also returns people.
                    if ( !text.isEmpty() && title.getAsString().toLowerCase( Locale.ROOT ).contains( text ) ) {
                        found.add( summary( item ) );
                    }
                }
            }
            return page( found, query );
        }
        m = LIST.matcher( path );
        if ( m.matches() && lists.has( m.group( 1 ) ) ) {
            // entries "movie/101", "tv/201" or a range of ids "movie/301-325"
            for ( JsonElement entry : lists.getAsJsonArray( m.group( 1 ) ) ) {
                Matcher e = ENTRY.matcher( entry.getAsString() );
                if ( !e.matches() ) {
                    throw new IllegalStateException( "bad list entry " + entry );
                }
                int first = Integer.parseInt( e.group( 2 ) );
                int last = e.group( 3 ) == null ? first : Integer.parseInt( e.group( 3 ) );
                for ( int id = first; id <= last; id++ ) {
                    found.add( summary( media.get( e.group( 1 ) ).get( id ) ) );
                }
            }
            return page( found, query );
        }
        return null;
    }

    private static JsonObject summary( JsonObject item ) {
        JsonObject copy = item.deepCopy();
        copy.remove( "videos" );
        return copy;
    }

    private static String page( List<JsonElement> items, Map<String, String> query ) {
        int page = Integer.parseInt( query.getOrDefault( "page", "1" ) );
        if ( page < 1 || page > 1000 ) {
            throw new IllegalArgumentException( "page must be between 1 and 1000" );
        }
        JsonArray results = new JsonArray();
        for ( int i = ( page - 1 ) * 20; i < Math.min( items.size(), page * 20 ); i++ ) {
            results.add( items.get( i ) );
        }
        JsonObject answer = new JsonObject();
        answer.addProperty( "page", page );
        answer.add( "results", results );
        answer.addProperty( "total_pages", Math.max( 1, ( items.size() + 19 ) / 20 ) );
        answer.addProperty( "total_results", items.size() );
        return GSON.toJson( answer );
    }

    private static String file( String path, Map<String, String> query ) throws IOException {
        String name = path.substring( 1 );
        String content = overrides.get( name );
        if ( content != null ) {
            return content;
        }
        Path root = dataDir().resolve( "files" ).toAbsolutePath().normalize();
        Path file = root.resolve( name ).normalize();
        return file.startsWith( root ) && Files.isRegularFile( file ) ? Files.readString( file ) : null;
    }
}
