// Stand-in for androidx.core:core's FileProvider (not served on Maven Central): a ContentProvider
// that hands out content://<authority>/<root name>/<relative path> URIs for files under the roots
// named in the provider's "android.support.FILE_PROVIDER_PATHS" XML (files-path, external-path),
// and opens those files for the apps the URIs are granted to.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
    private static final String PATHS_META_DATA = "android.support.FILE_PROVIDER_PATHS";

    /**
     * The content URI for a file under one of the provider's roots. Works before the provider is
     * created: the roots are read from the provider's manifest entry.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonical(file).getPath();
        String rootName = null;
        String rootPath = null;
        for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
            String candidate = root.getValue().getPath();
            boolean contains = path.equals(candidate)
                    || path.startsWith(candidate.endsWith("/") ? candidate : candidate + "/");
            // The innermost root that holds the file wins.
            if (contains && (rootPath == null || candidate.length() > rootPath.length())) {
                rootName = root.getKey();
                rootPath = candidate;
            }
        }
        if (rootName == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        String relative = path.length() > rootPath.length()
                ? path.substring(rootPath.endsWith("/") ? rootPath.length() : rootPath.length() + 1)
                : "";
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath("/" + Uri.encode(rootName) + "/" + Uri.encode(relative, "/")).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        File file = fileForUri(uri);
        if (projection == null) {
            projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        ArrayList<String> columns = new ArrayList<>();
        ArrayList<Object> values = new ArrayList<>();
        for (String column : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                columns.add(column);
                values.add(file.getName());
            } else if (OpenableColumns.SIZE.equals(column)) {
                columns.add(column);
                values.add(file.length());
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]), 1);
        cursor.addRow(values.toArray());
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileForUri(uri).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (type != null) {
                return type;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    /** The file a URI from getUriForFile names; it must lie inside its root. */
    private File fileForUri(Uri uri) {
        String path = uri.getEncodedPath();
        int split = path == null ? -1 : path.indexOf('/', 1);
        if (split < 0) {
            throw new IllegalArgumentException("Not a file URI of this provider: " + uri);
        }
        File root = roots(getContext(), uri.getAuthority()).get(Uri.decode(path.substring(1, split)));
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file = canonical(new File(root, Uri.decode(path.substring(split + 1))));
        if (!file.equals(root) && !file.getPath().startsWith(root.getPath() + "/")) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }

    /** Root name to canonical root directory, from the paths XML of this authority's provider. */
    private static Map<String, File> roots(Context context, String authority) {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority,
                PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority "
                    + authority);
        }
        XmlResourceParser parser = info.loadXmlMetaData(packageManager, PATHS_META_DATA);
        if (parser == null) {
            throw new IllegalArgumentException("Missing " + PATHS_META_DATA + " meta-data");
        }
        Map<String, File> roots = new HashMap<>();
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                File base = null;
                if ("files-path".equals(parser.getName())) {
                    base = context.getFilesDir();
                } else if ("external-path".equals(parser.getName())) {
                    base = Environment.getExternalStorageDirectory();
                }
                if (base != null) {
                    String path = parser.getAttributeValue(null, "path");
                    roots.put(parser.getAttributeValue(null, "name"),
                            canonical(path != null ? new File(base, path) : base));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Failed to parse " + PATHS_META_DATA + " meta-data", e);
        } finally {
            parser.close();
        }
        return roots;
    }

    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
        }
    }
}
