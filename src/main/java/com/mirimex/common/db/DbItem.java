package com.mirimex.common.db;

/**
 * A row type that DbOperations reads through a DbManager.CursorHandler
 */
public interface DbItem {
}
