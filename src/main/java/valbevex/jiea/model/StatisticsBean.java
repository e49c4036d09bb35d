package valbevex.jiea.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One statistics event waiting to be uploaded: its parameters as JSON text.
 */
@DatabaseTable(tableName = "statistics")
public class StatisticsBean {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String value;

    public StatisticsBean() {
    }

    public StatisticsBean(String value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
