package com.talritor.noisereduction.app.share2;

/** A type ActivityCallbacks declares and nothing calls through; it carries no members. */
public interface UnsupportedCredentialTypeException {
}
