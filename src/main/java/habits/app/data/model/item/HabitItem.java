package habits.app.data.model.item;

/**
 * A habit the user keeps track of.
 */
public class HabitItem {
    public long id;
    public String name;

    public HabitItem(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
