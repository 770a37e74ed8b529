/*
 * Holds the author and name of one favorite song as two plain fields; storing and listing go
 * through the methods it inherits from SugarRecord, such as save and listAll.
 */
package mk.radiobubamara.models;

import com.orm.SugarRecord;

/**
 * A favorite song, stored by Sugar ORM.
 */
public class Song extends SugarRecord {
    private String name;
    private String author;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
