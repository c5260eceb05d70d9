package hosts;

public final class CallbackHost {
    public static int count;
}
