package app.oaid;

/**
 * A unit of OAID work, run by CallbackRunnable.
 */
public interface OaidTask {

    /**
     * Takes no arguments and returns nothing, so any result stays in the implementing object.
     */
    void execute();
}
