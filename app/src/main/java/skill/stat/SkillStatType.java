/*
 * The four kinds of skill statistic: strongest or weakest, for grammar or vocabulary.
 */
package skill.stat;

public enum SkillStatType {
    STRONGEST_GRAMMAR,
    WEAKEST_GRAMMAR,
    STRONGEST_VOCABULARY,
    WEAKEST_VOCABULARY
}
