package gson.config.bean.local;

/**
 * An entry of the configs' virtual id lists.
 */
public class VirIds {
}
