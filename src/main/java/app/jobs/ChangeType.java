/*
 * A three-valued marker for a change: create, alter, or none.
 */
package app.jobs;

public enum ChangeType {
  CREATE,
  ALTER,
  NONE
}
