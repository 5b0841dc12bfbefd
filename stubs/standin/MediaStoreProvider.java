package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the system's MediaStore, which does not run where the app is hosted here
 * (Robolectric): registered for the authority "media", it finds the audio files under external
 * storage at each query and answers it, with its projection, selection, arguments and sort order,
 * from a table of _data, album (the file's folder), artist, album_id (one per folder, numbered from 1 in the order of their names) and
 * date_modified.
 */
public class MediaStoreProvider extends ContentProvider {
    public static final String[] AUDIO = {".mp3", ".m4a", ".aac", ".wav", ".ogg", ".flac"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_data TEXT, album TEXT, artist TEXT, album_id INTEGER, date_modified INTEGER)");
        add(db, Environment.getExternalStorageDirectory(), new HashMap<String, Long>());
        Cursor cursor = db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
        // Reads the rows into the cursor's window before the database is let go.
        cursor.getCount();
        db.close();
        return cursor;
    }

    static void add(SQLiteDatabase db, File folder, Map<String, Long> albums) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        // Sorted, so that the album ids follow the folders' names.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                add(db, file, albums);
                continue;
            }
            for (String extension : AUDIO) {
                if (file.getName().toLowerCase().endsWith(extension)) {
                    String album = folder.getName();
                    albums.putIfAbsent(album, albums.size() + 1L);
                    ContentValues values = new ContentValues();
                    values.put("_data", file.getPath());
                    values.put("album", album);
                    // Tags are never read, so every artist is MediaStore's unknown string.
                    values.put("artist", "<unknown>");
                    values.put("album_id", albums.get(album));
                    values.put("date_modified", file.lastModified() / 1000);
                    db.insert("audio", null, values);
                }
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        // MediaStore gives MIME types here; this gives null.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
