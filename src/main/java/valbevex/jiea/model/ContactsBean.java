package valbevex.jiea.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A contact read from the phone book.
 */
@DatabaseTable(tableName = "contacts")
public class ContactsBean {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String mobile;
}
