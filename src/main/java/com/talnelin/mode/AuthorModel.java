/*
 * Holds one author row as a greenDAO entity: an autoincremented id and a name.
 */
package com.talnelin.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A named author row (table AUTHOR_MODEL).
 */
@Entity
public class AuthorModel {

    /**
     * Long rather than long so null can mark an object that has not been inserted yet.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;

    public AuthorModel() {
    }

    public AuthorModel(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
