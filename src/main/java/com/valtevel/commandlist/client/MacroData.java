/*
 * Holds one saved command with its display name and category; a null or blank category becomes
 * "Geral", and the creation time is stamped in milliseconds.
 */
package com.valtevel.commandlist.client;

public class MacroData {
    public String name;
    public String command;
    public String category;
    public long timestamp;

    public  MacroData(String name, String command, String category) {
        this.name = name;
        this.command = command;
        this.category = (category == null || category.trim().isEmpty()) ? "Geral" : category;
        this.timestamp = System.currentTimeMillis();
    }
}
