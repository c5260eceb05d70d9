package state;

public final class SharedState {
    public static int value;
}
