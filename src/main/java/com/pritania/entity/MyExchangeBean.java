/*
 * list starts empty, not null, so getList returns an empty list when nothing has filled it.
 */
package com.pritania.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's exchange records.
 */
public class MyExchangeBean {
    private List<Item> list = new ArrayList<>();

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String id;
        private String name;
    }
}
