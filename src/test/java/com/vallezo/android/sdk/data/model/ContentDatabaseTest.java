/*
 * Runs each content model through the shared save, update and delete round trip, then checks which
 * Metadata rows DBFlow condition groups select and in what order. The round trips compare models
 * as JSON, so a field that storage loses or alters on the way in or out fails the test. The query
 * test seeds four books and links one of them to a library, then reads results back as
 * comma-joined ids.
 */
package com.vallezo.android.sdk.data.model;

import static com.vallezo.android.sdk.data.DatabaseTestUtils.saveUpdateDelete;
import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import com.alibaba.fastjson.JSONObject;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.vallezo.android.sdk.data.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentDatabaseTest {

    @Before
    public void setUp() {
        // Runs before every test so the adapters used below have a database to work on.
        DatabaseManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storesLibraryAndCloudRecords() {
        Annotation annotation = new Annotation();
        annotation.idString = "md5";
        annotation.quote = "quoted";
        annotation.pageNumber = 3;
        // The second rectangle has a fractional coordinate, so stored rectangles must keep
        // non-integer floats. The update sets the list to null, so null must survive the round
        // trip too.
        annotation.setRectangles(Arrays.asList(new RectF(1, 2, 3, 4), new RectF(5.5f, 6, 7, 8)));
        annotation.setCreatedAt(new Date(1000));
        saveUpdateDelete(annotation, a -> {
            a.note = "note";
            a.setRectangles(null);
            a.setUpdatedAt(new Date(2000));
        });

        Metadata metadata = new Metadata();
        metadata.title = "Title";
        // Five billion exceeds the int range, so size must be stored without truncation to 32
        // bits.
        metadata.size = 5_000_000_000L;
        metadata.lastAccess = new Date(3000);
        metadata.rating = 4;
        saveUpdateDelete(metadata, m -> m.progress = "1/2");

        Member member = new Member();
        // The account is a parsed JSON object and must come back serialising to the same JSON.
        member.account = JSONObject.parseObject("{\"name\":\"ann\"}");
        member.setCreatedAt(new Date(4000));
        OnyxGroup child = new OnyxGroup();
        child.name = "child";
        OnyxGroup group = new OnyxGroup();
        // saveUpdateDelete on the member begins by asserting that the member is not stored, so the
        // group's round trip must leave no member row behind.
        group.children = Collections.singletonList(child);
        group.members = Collections.singletonList(member);
        saveUpdateDelete(group, g -> g.status = 1);
        saveUpdateDelete(member, m -> m.role = 2);

        ApplicationUpdate update = new ApplicationUpdate();
        // A map from language to a list of lines must come back equal after storage.
        update.changeLogs = Collections.singletonMap("en", Arrays.asList("fix", "speed"));
        saveUpdateDelete(update, u -> u.versionCode = 7);

        Dictionary dictionary = new Dictionary();
        dictionary.rating = 4.5f;
        // Three billion also exceeds the int range.
        dictionary.downloadCount = 3_000_000_000L;
        saveUpdateDelete(dictionary, d -> d.md5 = "d");

        Thumbnail thumbnail = new Thumbnail();
        thumbnail.setThumbnailKind(ThumbnailKind.Large);
        // The update clears the enum kind to null, which must round trip as well.
        saveUpdateDelete(thumbnail, t -> t.setThumbnailKind(null));
    }

    @Test
    public void queriesBindValuesAndReadConditionsLeftToRight() {
        // Seeds book a (never opened, size 3, pdf), book b (opened at 5000, size 30, epub), book c
        // (opened at 0, size 20, pdf) and book d (opened at 0, size 9, djvu).
        book("a", null, 3, "pdf");
        book("b", new Date(5000), 30, "epub");
        book("c", new Date(0), 20, "pdf");
        book("d", new Date(0), 9, "djvu");
        MetadataCollection inLibrary = new MetadataCollection();
        inLibrary.documentUniqueId = "b";
        inLibrary.libraryUniqueId = "lib";
        // Only book b is linked to library "lib".
        DatabaseHolder.getModelAdapter(MetadataCollection.class).save(inLibrary);

        // (never opened OR opened at time 0) AND size > 8; an empty group adds nothing.
        ConditionGroup group = ConditionGroup.clause().and(Metadata_Table.lastAccess.isNull())
                .or(Metadata_Table.lastAccess.eq(new Date(0))).and(ConditionGroup.clause())
                .and(Metadata_Table.size.greaterThan(8L));
        // Book a is never opened, but its size of 3 fails the "greater than 8" condition. Books c
        // (20) and d (9) pass, and descending size gives "c,d". If the OR bound looser than the
        // final AND, book a would match, so this result shows the conditions are read left to
        // right.
        assertEquals("c,d", ids(group, OrderBy.fromProperty(Metadata_Table.size).descending()));
        // (pdf OR epub) AND size > 15
        List<SQLCondition> anyType = new ArrayList<>();
        anyType.add(Metadata_Table.type.eq("pdf"));
        anyType.add(Metadata_Table.type.eq("epub"));
        group = ConditionGroup.clause().andAnyOf(anyType).and(Metadata_Table.size.greaterThan(15L));
        // The pdf-or-epub condition matches a (3), b (30) and c (20). The "greater than 15"
        // condition leaves b and c, which ascending size orders as "c,b".
        assertEquals("c,b", ids(group, OrderBy.fromProperty(Metadata_Table.size).ascending()));
        // Titles equal the ids, so "%a%" matches only book a.
        assertEquals("a", ids(ConditionGroup.clause().and(Metadata_Table.title.like("%a%")), OrderBy.fromProperty(Metadata_Table.size)));

        // The subquery selects the document ids linked to "lib", with columns qualified by their
        // table names.
        Where<MetadataCollection> inLib = new Select(MetadataCollection_Table.documentUniqueId.withTable()).from(MetadataCollection.class)
                .where(MetadataCollection_Table.libraryUniqueId.withTable().eq("lib"));
        // Only book b is linked, so only b is selected.
        assertEquals("b", ids(ConditionGroup.clause().and(Metadata_Table.idString.withTable().in(inLib)), OrderBy.fromProperty(Metadata_Table.size)));
        // The other three books come back ordered by size, 3, 9 and 20, which shows that
        // fromProperty without a direction sorts ascending here.
        assertEquals("a,d,c", ids(ConditionGroup.clause().and(Metadata_Table.idString.notIn(inLib)), OrderBy.fromProperty(Metadata_Table.size)));
    }

    /**
     * The id doubles as the title, so the title match above works directly on the ids.
     */
    private static void book(String md5, Date lastAccess, long size, String type) {
        Metadata book = new Metadata();
        book.setIdString(md5);
        book.title = md5;
        book.lastAccess = lastAccess;
        book.size = size;
        book.type = type;
        DatabaseHolder.getModelAdapter(Metadata.class).save(book);
    }

    /**
     * Joins idString values with commas in the order the query returns them. An empty result gives
     * an empty string.
     */
    private static String ids(ConditionGroup group, OrderBy orderBy) {
        StringBuilder ids = new StringBuilder();
        for (Metadata book : new Select().from(Metadata.class).where(group).orderBy(Collections.singletonList(orderBy)).queryList()) {
            ids.append(ids.length() > 0 ? "," : "").append(book.idString);
        }
        return ids.toString();
    }
}
