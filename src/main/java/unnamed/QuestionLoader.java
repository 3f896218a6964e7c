/*
 * Reads the question bank. Each call builds a BankHelper, whose first open creates
 * question_bank.db by running the statements of the bundled SQL script; the call then queries the
 * database and closes the helper in a finally block. load turns each row of one paper table,
 * ordered by id, into a QuestionItem. loadPapers lists {table_name, title} pairs from the paper
 * table for one grade, and those table names are what load expects.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import cn.syrerex.net.shuxue.base.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the question bank, a SQLite database built on first use from assets/question_bank.sql.
 */
public class QuestionLoader {

    /**
     * The questions of one paper table, or null when the table can't be read.
     */
    public List<QuestionItem> load(String table) {
        // A null name returns null at once, the same result as an unreadable table, so callers
        // must treat null as "no questions".
        if (table == null) {
            return null;
        }
        // Built on AppContext.context, so that application context must be set before the first
        // call.
        BankHelper helper = new BankHelper(AppContext.context);
        // The table name is concatenated into the SQL, so it must be a table name as listed by
        // loadPapers. Try-with-resources closes the cursor before the finally block closes the
        // helper.
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT * FROM " + table + " ORDER BY id", null)) {
            List<QuestionItem> list = new ArrayList<>();
            while (c.moveToNext()) {
                QuestionItem item = new QuestionItem();
                // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException,
                // which the SQLiteException catch below does not handle.
                item.questionId = c.getString(c.getColumnIndexOrThrow("id"));
                item.sectionName = c.getString(c.getColumnIndexOrThrow("section_name"));
                item.content = c.getString(c.getColumnIndexOrThrow("content"));
                item.options = c.getString(c.getColumnIndexOrThrow("options"));
                item.optionCount = c.getString(c.getColumnIndexOrThrow("option_count"));
                item.type = c.getInt(c.getColumnIndexOrThrow("type"));
                item.answer = c.getString(c.getColumnIndexOrThrow("answer"));
                item.score = c.getString(c.getColumnIndexOrThrow("score"));
                item.totalScore = c.getString(c.getColumnIndexOrThrow("total_score"));
                item.explanation = c.getString(c.getColumnIndexOrThrow("explanation"));
                item.questionPic = c.getString(c.getColumnIndexOrThrow("question_pic"));
                item.answerPic = c.getString(c.getColumnIndexOrThrow("answer_pic"));
                list.add(item);
            }
            return list;
        } catch (SQLiteException e) {
            LogUtil.d("QuestionLoader", "无法读取题库表 " + table);
            return null;
        } finally {
            helper.close();
        }
    }

    /**
     * The papers of a grade as {tableName, title}.
     */
    public List<String[]> loadPapers(String grade) {
        // Unlike load, there is no catch here, so a SQLite error reaches the caller; a grade with
        // no papers gives an empty list.
        BankHelper helper = new BankHelper(AppContext.context);
        List<String[]> papers = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT table_name, title FROM paper WHERE grade = ? ORDER BY id", new String[]{grade})) {
            while (c.moveToNext()) {
                // Columns are read by position: 0 is table_name and 1 is title, following the
                // SELECT order.
                papers.add(new String[]{c.getString(0), c.getString(1)});
            }
        } finally {
            helper.close();
        }
        return papers;
    }

    /** Creates the database from the shipped SQL, one statement at a time. */
    static class BankHelper extends SQLiteOpenHelper {
        BankHelper(Context context) {
            // Version 1: onCreate runs only when the database has not been created yet, so
            // changing the SQL asset alone does not rebuild an existing database.
            super(context, "question_bank.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String sql;
            // Opens the asset through AppContext.context rather than through the context given to
            // the constructor.
            try (InputStream in = AppContext.context.getAssets().open("question_bank.sql")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at end of stream and otherwise at least one byte for this
                // non-empty buffer, so "> 0" stops the loop only at the end.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                sql = new String(out.toByteArray(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // The unchecked exception aborts onCreate; SQLiteOpenHelper runs it inside a
                // transaction that is then rolled back, so the next open tries to create the
                // database again.
                throw new IllegalStateException("question_bank.sql missing", e);
            }
            // Statements are split on ";" followed by a newline; a ";" followed by other text
            // stays inside its piece. For example, "A;\nB;\n\n" splits into "A", "B" and "\n", and
            // the blank check skips "\n". String.split already drops trailing empty pieces.
            for (String statement : sql.split(";\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        }

        /**
         * Not called while the version passed to the constructor stays 1.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
