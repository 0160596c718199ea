package com.talritor.noisereduction.bean;

/** The iosFunctionSwitch answer; no caller reads its fields. */
public class FunctionSwitch {
}
