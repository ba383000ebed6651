package com.jalnetor.helper;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.IntMap;

/**
 * Holds particle effects by slot, each scaled once when it is added.
 */
public class ParticleEffectManager {

	private final IntMap<ParticleEffect> effects = new IntMap<ParticleEffect>();

	public void addParticleEffect(int index, ParticleEffect effect, float scale) {
		// Scaling happens on every add, so adding the same effect twice scales it twice.
		effect.scaleEffect(scale);
		effects.put(index, effect);
	}

	/**
	 * A slot with no effect of its own hands out the effect of slot 0, so callers that walk
	 * several slots all work on that one effect.
	 */
	public ParticleEffect getParticleEffect(int index) {
		ParticleEffect effect = effects.get(index);
		// Returns null when slot 0 is empty too.
		return effect != null ? effect : effects.get(0);
	}
}
