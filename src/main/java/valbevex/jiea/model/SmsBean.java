package valbevex.jiea.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A text message from the phone's inbox.
 */
@DatabaseTable(tableName = "sms")
public class SmsBean {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String address;
    @DatabaseField
    private String body;
    @DatabaseField
    private long date;
}
