/*
 * Holds a search source's name, key, jupnp Direction and enabled flag, with a mutable
 * ServiceAction cache. The constructor always sets aliases to an empty array and the field is
 * final, so matches in effect compares only the name.
 */
package unnamed;

import java.util.logging.Logger;

import org.jupnp.model.meta.ActionArgument.Direction;

/*
 * SearchSource 是一个表示搜索源的类。其成员变量包括：
 * name：搜索源名称。
 * aliases：搜索源别名数组。
 * key：搜索源唯一标识符。
 * type：搜索源类型，类型为 SourceType。
 * enabled：标志搜索源是否启用。
 * cache：类型为 ServiceAction 的可变字段。
 * toString() 方法返回搜索源的字符串表示。
 * matches(String key) 方法用于判断名称或别名是否与给定的关键字匹配（忽略大小写）。
 * */
public final class SearchSource {
    public static final Logger logger = Logger.getLogger(SearchSource.class.getName());
    public ServiceAction cache;
    public final String name;
    public final String[] aliases;
    public final String key;
    public final Direction type;
    public final boolean enabled;

    public SearchSource(String name, String key, Direction type, boolean enabled) {
        this.aliases = new String[0];
        this.name = name;
        this.key = key;
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        // For type IN and name foo this yields "(SearchSource, IN) foo"; the leading char joins
        // the String by plain concatenation.
        return '(' + SearchSource.class.getSimpleName() + ", " + this.type + ") " + this.name;
    }

    public final boolean matches(String key) {
        // A null key makes equalsIgnoreCase return false, so null never matches; a null name
        // throws instead.
        if (this.name.equalsIgnoreCase(key)) {
            return true;
        } else {
            String[] names = this.aliases;
            int index = 0;
            for (int length = names.length; index < length; index++) {
                if (names[index].equalsIgnoreCase(key)) {
                    return true;
                }
            }
            return false;
        }
    }
}
