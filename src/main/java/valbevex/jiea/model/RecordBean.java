package valbevex.jiea.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A call from the phone's call log.
 */
@DatabaseTable(tableName = "record")
public class RecordBean {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String mobile;
    @DatabaseField
    private long date;
    @DatabaseField
    private long duration;
}
