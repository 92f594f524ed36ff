/*
 * A mutable name/count pair. The no-argument constructor leaves name null and count zero.
 */
package app.records;

import model.Status;

public final class NamedCount {
  public String name;
  public int count;

  public NamedCount(final String aname, final int acount) {
    this.name = aname;
    this.count = acount;
  }

  /**
   * Each call copies both fields into a new Status, so later changes here do not reach earlier
   * records.
   */
  public Status toRecord() {
    Status record = new Status();
    record.count = count;
    record.name = name;
    return record;
  }

  public NamedCount() {
  }
}
