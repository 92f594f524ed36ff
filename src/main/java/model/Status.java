package model;

/**
 * A name with its count, as a plain record (see app.records.NamedCount.toRecord).
 */
public final class Status {
  public String name;
  public int count;

  public Status() {
  }
}
