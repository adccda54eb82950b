/*
 * Persistent section item with a single title, linked to its Secao by secaoId and ordered by
 * posicao. Secao.getItensSimples loads these rows highest posicao first.
 */
package com.melbenia.resumecv.Entidades;

import persistence.DatabaseRecord;

public class ItemSecaoSimples extends DatabaseRecord {
    String titulo;

    Long secaoId;
    Long posicao;

    public Long getPosicao() {
        return posicao;
    }

    public Long getSecaoId() {
        return secaoId;
    }

    public String getTitulo() {
        return titulo;
    }

    /**
     * Saves the owning curriculum, reached through the section lookup, before this row. secaoId
     * must refer to a stored Secao.
     */
    public void salvar() {
        Secao secao = DatabaseRecord.findById(Secao.class, this.secaoId);
        Curriculo curriculo = DatabaseRecord.findById(Curriculo.class, secao.getCurriculoId());
        curriculo.salvar();

        save();
    }

    public void setPosicao(Long posicao) {
        this.posicao = posicao;
    }

    public void setSecaoId(Long secaoId) {
        this.secaoId = secaoId;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
    public String toString() {
        return "ItemSecaoSimples{" +
                "titulo='" + titulo + '\'' +
                ", secaoId=" + secaoId +
                ", posicao=" + posicao +
                '}';
    }
}
