package fun.raldatec.kmap.ad;

/**
 * Contract for each ad network: init once, then load, and show only after the provider has
 * reported ready through the controller.
 */
public interface RewardAdProvider {
    void load();
    void init();
    void show();
}
