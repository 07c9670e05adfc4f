/*
 * CardBean itself has no fields, and only its nested Data holds values. Data's id is a boxed
 * Integer, so it can be null when absent.
 */
package com.pritania.model.bean;

/**
 * The goods of a card collection; each item is a {@link Data}.
 */
public class CardBean {

    public static class Data {
        private Integer id;
        private String name;
        private String good_image;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGood_image() {
            return good_image;
        }
    }
}
