package B7;

/** A value holder with its observers in d (a HashSet); RemoveBgTask kind 23 hands them a value. */
public class e_2 {
    public Object d;
}
