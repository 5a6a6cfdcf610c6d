// Stand-in for WorkManager's WorkSpec: the id of one unit of work.
package app.storage;

public class WorkSpecification {

    public String id;
}
