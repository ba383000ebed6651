/*
 * Holds the tracing stage: it builds a TraceLetter whose Box2D body carries one fixture per letter
 * part, plus a background, a next button and a particle effect. TraceScreen feeds touches into
 * callback through world queries; the callback lights parts strictly in fixture order using shared
 * counters in GameGlobleVariable, and lighting the last part marks the letter done and starts the
 * particle effect. render steps the physics world, then draws background, next button, particles,
 * letter and close button in that order.
 */
package com.jalnetor.parts.two;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.jalnetor.helper.Asset;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.parts.NextButton;

public class TraceStage extends MainStage {


    ParticleEffect particleEffect = new ParticleEffect();
    boolean puzzleSliceTouch = false;

    Background background;
    TraceLetter traceLetter;
    NextButton nextButton;
    public TweenPlay tweenPlay;

    public TraceStage(OrthographicCamera camera) {
        super(camera);
        this.camera.update();
        this.traceLetter = new TraceLetter(world,this);
        this.background = new Background();
        GameGlobleVariable.particlePlay = 0;
        // Each pass replaces particleEffect, so the stage keeps the one at index particleCount
        // minus one; emitter z of each is placed at (8, 5), near the world's center.
        for (int z = 0; z < GameGlobleVariable.particleCount; z++) {
            this.particleEffect = Asset.particleEffect.getParticleEffect(z);
            ParticleEmitter particleEmitter = this.particleEffect.getEmitters().get(z);
            particleEmitter.setPosition(8,5);
        }
        this.nextButton = new NextButton();
        tweenPlay = TweenPlay.STOPPED;
    }

    @Override
    public void act(float dt) {
        traceLetter.myManager.update(dt);
    }

    // Letter parts must be traced in order; only the next expected fixture is accepted.
    protected QueryCallback callback = new QueryCallback() {
        @Override
        public boolean reportFixture(Fixture fixture) {
            for(int i =0; i<traceLetter.model.getFixtureList().size; i++){
                if(traceLetter.model.getFixtureList().get(i).testPoint(
                        touchPoint.x,touchPoint.y)){
                    // Only the fixture whose index equals nextCollusionNumber is accepted, so
                    // touching part 2 before part 1 lights nothing.
                    if(GameGlobleVariable.nextCollusionNumber == i){
                        GameGlobleVariable.letterPartVisible[i] = true;
                        traceLetter.akurubg[GameGlobleVariable.nextCollusionNumber].setColor(GameGlobleVariable.color);
                        traceLetter.particalTrace.setPosition(touchPoint.x,touchPoint.y);
                        traceLetter.particalTrace.start();
                        GameGlobleVariable.nextCollusionNumber = i+1;
                        if(GameGlobleVariable.letterPartVisible[(traceLetter.model.getFixtureList().size-1)]){
                            GameGlobleVariable.traceLetterDone = true;
                            traceLetter.changeLetterColler();
                            particleEffect.start();
                        }
                        break;
                    }
                }
            }
            // Returning true lets the world query keep reporting other fixtures.
            return true;
        }
    };

    public void resetVaiables(){
        GameGlobleVariable.particlePlay = 0;
        puzzleSliceTouch = false;
    }

    public void destroyBody(){
        world.destroyBody(traceLetter.model);
    }
    @Override
    public void render(float dt) {
        world.step(1/60f, 5, 8);
        batch.setProjectionMatrix(camera.combined);
        world.clearForces();
        background.rendreBG(batch);
        nextButton.rendre(batch,GameGlobleVariable.traceLetterDone,particleEffect.isComplete());
        batch.begin();
        particleEffect.draw(batch, dt);
        batch.end();
        traceLetter.rendreBG(batch,dt);
        super.renderCloseButton();
    }


    public enum TweenPlay {
        PLAYING, STOPPED
    }
}
