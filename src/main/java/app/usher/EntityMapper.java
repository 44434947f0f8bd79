package app.usher;

/**
 * ActionValidator under the name ConsumeInboxEntityActivity builds it by.
 */
public class EntityMapper extends ActionValidator {
}
