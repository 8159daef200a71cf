package habits.app.data.model.entry;

/**
 * One day's record of a habit; date is yyyy-MM-dd.
 */
public class HabitEntry {
    public long id;
    public long habitId;
    public String date;

    public HabitEntry(long id, long habitId, String date) {
        this.id = id;
        this.habitId = habitId;
        this.date = date;
    }
}
