package com.bradelor.moduleperson.pojo;

/**
 * A help topic of the using-help list (the adapter keeps a list of them beside its help beans).
 */
public class UsingHelpInfo {
}
