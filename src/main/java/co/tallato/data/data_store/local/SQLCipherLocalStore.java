package co.tallato.data.data_store.local;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import rx.functions.Func1;

/**
 * Base for local stores kept in an encrypted database. Subclasses set database in
 * onOpenRequested, which open() calls whenever the database is not open.
 */
public abstract class SQLCipherLocalStore extends LocalEntityStoreImpl {

    /**
     * Set by subclasses in onOpenRequested. It is null until the first open().
     */
    protected SQLiteDatabase database;

    public SQLCipherLocalStore(@NonNull Context context) {
        super(context);
    }

    protected abstract void onOpenRequested();

    /**
     * Synchronized with close(), so two callers never both call onOpenRequested for one closed
     * database.
     */
    protected synchronized void open() {
        if (database == null || !database.isOpen()) {
            onOpenRequested();
        }
    }

    /**
     * The field stays set after closing. The next open() sees it closed and asks the subclass to
     * open it again.
     */
    protected synchronized void close() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * Maps every row of the cursor and closes it.
     */
    @NonNull
    protected <T> List<T> mapToList(@NonNull Cursor cursor, @NonNull Func1<Cursor, T> mapper) {
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(mapper.call(cursor));
            }
        } finally {
            // The cursor is closed even when the mapper throws, so no cursor is left open.
            cursor.close();
        }
        return list;
    }

    /**
     * Maps the first row of the cursor, or gives null when it has none, and closes it.
     */
    protected <T> T mapToOne(@NonNull Cursor cursor, @NonNull Func1<Cursor, T> mapper) {
        try {
            return cursor.moveToFirst() ? mapper.call(cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
