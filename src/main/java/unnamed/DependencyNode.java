/*
 * Node in a dependency graph that settles an integer once, after all of its dependencies are
 * ready. Callers fill the dependencies and listeners lists. resolve stores the first value it gets
 * and then calls update on every listener. update waits until every dependency is ready, then
 * either hands control to the owner or derives the value from the only non-placeholder dependency.
 * reset empties both lists and clears the flags so the node can be reused.
 */
package unnamed;

import java.util.ArrayList;

// 依赖图中的节点：所有依赖解析完成后计算自身的值
public class DependencyNode implements TouchEvent {
	public final BaseNode owner;

	/**
	 * Scales source.value when resolvedValue is derived; a node without a source keeps its
	 * previous resolvedValue, which starts at 0.
	 */
	public int multiplier = 1;
	public int resolvedValue;
	public BaseNode observer = null;
	public boolean immediate = false;
	public boolean resolved = false;
	public ResolveState state = ResolveState.UNKNOWN;

	public int value;
	public PlaceholderNode source = null;
	public boolean ready = false;
	public final ArrayList listeners = new ArrayList<>();
	public final ArrayList dependencies = new ArrayList<>();

	public DependencyNode(BaseNode owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final String toString() {
		return owner.target.getDebugName() + ":" + state + "(" + (ready ? value : "unresolved") + ") " +
				"<t=" + dependencies.size() +
				":d=" + listeners.size() +
				">";
	}

	/**
	 * Only the first call has an effect, so later values are ignored until reset clears ready;
	 * each listener then gets update with itself as the argument.
	 */
	public void resolve(int value) {
		if (ready) {
			return;
		}
		this.ready = true;
		this.value = value;
		for (TouchEvent listener : (ArrayList<TouchEvent>) listeners) {
			listener.update(listener);
		}
	}

	/**
	 * A listener added after resolution is notified at once, so it does not miss the value.
	 */
	public final void addListener(TouchEvent listener) {
		this.listeners.add(listener);
		if (ready) {
			listener.update(listener);
		}
	}

	public final void reset() {
		this.dependencies.clear();
		this.listeners.clear();
		this.ready = false;
		this.value = 0;
		this.resolved = false;
		this.immediate = false;
	}

	/**
	 * Returns with no side effects while any dependency is still unready; a node with no
	 * dependencies goes straight on.
	 */
	@Override
	public final void update(TouchEvent event) {
		// 等待所有依赖解析完成
		for (DependencyNode dep : (ArrayList<DependencyNode>) dependencies) {
			if (!dep.ready) {
				return;
			}
		}

		this.resolved = true;
		if (observer != null) {
			observer.update(this);
		}

		// An immediate node passes evaluation to its owner and skips the computation below.
		if (immediate) {
			this.owner.update(this);
			return;
		}

		// 如果只有一个非占位依赖项并且已解析，则使用其结果。
		DependencyNode unique = null;

		// 统计非占位依赖项
		int nodes = 0;
		for (DependencyNode dep : (ArrayList<DependencyNode>) dependencies) {
			if (dep instanceof PlaceholderNode) {
				continue;
			}
			unique = dep;
			nodes++;
		}
		// 仅有一个依赖项且已就绪时，才能得到值
		if (unique != null && nodes == 1 && unique.ready) {
			// If the source is not ready yet, the node returns and waits without notifying the
			// observer a second time.
			if (this.source != null) {
				if (!this.source.ready) {
					return;
				}
				this.resolvedValue = this.multiplier * this.source.value;
			}
			this.resolve(resolvedValue + unique.value);
		}
		if (observer != null) {
			observer.update(this);
		}
	}
}
