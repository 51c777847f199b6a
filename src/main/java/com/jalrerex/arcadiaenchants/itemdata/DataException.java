/*
 * Checked failure from item data; ItemStringParser turns it into a null result.
 */
package com.jalrerex.arcadiaenchants.itemdata;

public class DataException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataException(String message) {
        super(message);
    }
}
