/*
 * Read-only holder. id and pid are separate values, and position is an int that defaults to 0 when
 * absent. RankingModel passes the entity on unchanged.
 */
package com.pritania.entity;

/**
 * The product the tower pop-up warns about: the user's place in its ranking queue.
 */
public class TowerPopEntity {
    private String id;
    private String pid;
    private String name;
    private String img;
    private int position;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getPosition() {
        return position;
    }
}
