package app.core;

/** An entry that carries a numeric code. */
public interface CodeCarrier {
}
